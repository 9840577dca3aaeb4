// Stand-in for Play in-app review, which no registry here serves: requests and launches succeed at once, with no dialog.
package com.google.android.play.core.review;

public class ReviewInfo {
}
