// Stand-in for Play in-app review, which no registry here serves: requests and launches succeed at once, with no dialog.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
