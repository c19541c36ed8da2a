/*
 * Copies the feedback field's contents into FeedbackDialog.feedbackText after every edit. The send
 * action then reads the latest text without holding the view.
 */
package app.sell;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FeedbackTextWatcher implements TextWatcher {
    /**
     * The field whose full text is copied after each change.
     */
    private final EditText editText;

    FeedbackTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * No work is done before or during a change; only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the whole typed text for FeedbackEmailListener, which checks its length and sends it.
        FeedbackDialog.feedbackText = editText.getText().toString();
    }
}
