/*
 * Looks up the note field and the cancel and submit buttons, storing them in noteEdit,
 * cancelButton and submitButton. No click handlers are attached here; reset clears all three
 * fields.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SubmitNoteDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SubmitNoteDialog target, Object source) {
    target.noteEdit = (EditText) finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
    target.cancelButton = (Button) finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.submitButton = (Button) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  public static void reset(SubmitNoteDialog target) {
    target.noteEdit = null;
    target.cancelButton = null;
    target.submitButton = null;
  }
}
