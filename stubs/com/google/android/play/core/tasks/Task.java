// Stand-in for Play in-app review, which no registry here serves: requests and launches succeed at once, with no dialog.
package com.google.android.play.core.tasks;

// A task that has already succeeded with its result
public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
