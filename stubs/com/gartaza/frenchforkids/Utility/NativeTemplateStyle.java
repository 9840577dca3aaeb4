// Stand-in for the native ad template's style, which comes with the ad template and no registry here serves.
package com.gartaza.frenchforkids.Utility;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
