/*
 * Static holder for the feedback text, shared between the text watcher and the send action.
 */
package app.sell;

/**
 * Holds the text typed in the feedback dialog of MenuDialogs until Send reads it.
 */
class FeedbackDialog {
    /**
     * Static, so it outlives any one dialog and starts out empty.
     */
    static String feedbackText = "";
}
