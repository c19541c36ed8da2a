/*
 * Keeps the PrefLimitValue preference in step with the data-limit field by writing it after every
 * edit, with no separate save step. For example, typing "25" and then deleting both digits stores
 * "2", "25", "2" and finally "0".
 */
package app.sell;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class LimitValueWatcher implements TextWatcher {
    final LocalActivities activity;
    /**
     * The limit field, read in full after each change.
     */
    private final EditText editText;

    LimitValueWatcher(LocalActivities activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Stores the typed limit as a String, since checkDataLimit reads it back with
     * Integer.parseInt. An empty field stores "0", which turns the check off.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String value = editText.getText().toString();
        activity.prefsEditor.putString("PrefLimitValue", value.length() == 0 ? "0" : value);
        // commit writes synchronously, so the value is already stored when this call returns.
        activity.prefsEditor.commit();
    }
}
