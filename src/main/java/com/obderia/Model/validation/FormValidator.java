/*
 * Holds input fields paired with validators, keeps a view enabled only while each field has text,
 * and checks the fields on demand. bind() attaches a FieldWatcher to each field, so text edits
 * call updateButton; validate() walks the fields in order and stops at the first blank or rejected
 * one.
 */
package com.obderia.Model.validation;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class FormValidator {

    private Context context;
    private View view;
    private ArrayList<ValidatedField> fields;
    
    /**
     * 1-based position of the last field validate() visited: after a failure it points at the
     * failing field, and after success it equals the field count.
     */
    public int index=0;
    /**
     * Set to 1 only when validate() stops on a field whose trimmed text is empty, such as "  ";
     * otherwise 0.
     */
    public int emptyFlag=0;
    private boolean bound;

    public FormValidator(Context context) {
        init(context, null);
    }

    private void init(Context context, View view) {
        this.context = context;
        this.view = view;
        this.fields = new ArrayList<ValidatedField>();
    }

    public FormValidator addField(ValidatedField field) {
        fields.add(field);
        // A field added after bind() is watched too.
        if (bound && field.getEditText() != null)
            field.getEditText().addTextChangedListener(new FieldWatcher(this));
        return this;
    }

    /**
     * Call this once, because each call attaches another watcher to every field.
     */
    public FormValidator bind() {
        bound = true;
        for(ValidatedField field : fields) {
            if (field.getEditText() == null)
                return this;

            field.getEditText().addTextChangedListener(new FieldWatcher(this));
        }

        updateButton();

        return this;
    }

    /**
     * Ends with view disabled if any field is empty and enabled otherwise. For fields [filled,
     * empty], it enables the view and then disables it.
     */
    final void updateButton() {
        for(ValidatedField field : fields) {
            if (view == null)
                continue;

            if (field.isEmpty()) {
                view.setEnabled(false);
                break;
            }
            else if (!view.isEnabled()) {
                view.setEnabled(true);
            }
        }
    }

    public boolean validate() {
    	
    	this.index = 0;

        for (ValidatedField field : fields) {
        	index++;
        	this.emptyFlag = 0;
            // A field without a validator is skipped; the fields after it are still checked
            if (field.getValidator() == null || field.getEditText().toString().trim()==null){
                continue;
            }
            if(field.getEditText().getText()==null || (field.getEditText().getText()!=null && "".equals(field.getEditText().getText().toString().trim()))){
                this.emptyFlag = 1;
                return false;
            }
            if (!field.getValidator().isValid(context,field.getEditText().getText().toString())) {
                return false;
            }
        }

        return true;
    }
    
}
