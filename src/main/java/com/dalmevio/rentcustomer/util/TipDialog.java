/*
 * Builds and shows modal dialogs from the warning_dialog layout, or red_dialog in one case,
 * filling in a title, a centred message and confirm and cancel buttons. The short overloads fill
 * in default strings and the colour id from confirmColorRes, then pass everything to a fuller
 * overload. The fuller overloads inflate the layout, show the dialog, and only then attach click
 * handlers that hold the shown dialog. In every method that takes a SureListener, confirm
 * dismisses the dialog and then runs that listener, or finishes the activity when none is given.
 */
package com.dalmevio.rentcustomer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

/**
 * All entry points are static and need a live Activity, which supplies the inflater, the strings
 * and the colours.
 */
public class TipDialog {
     /**
      * Callback run after the dialog is already dismissed; it receives the clicked button row as
      * its view.
      */
     public interface  SureListener {
         public void onClick(View v);
     }
    /**
     * Scratch values that the default-filling overloads write just before they delegate. Each
     * method that reads one sets it earlier in the same call, so no value carries over between
     * dialogs. Parameters with the same names shadow these fields.
     */
    private static String warningTitle = "";
    private static String warningMessage = "";
    private static String buttonText = "";
    /**
     * Default confirm text colour id, passed to getColor whenever a caller gives no colorRes;
     * nothing in this class reassigns it.
     */
    private static  int confirmColorRes = 2131296329;
    /**
     * The null title reaches the four-argument overload, which hides the title view.
     */
    public static void onOKDialog(final Activity activity, String message) {
        onOKDialog(activity, message, null);
    }
    public static void onOKDialog(final Activity activity, String message, String title) {
        // The default confirm label is the ok string; it is stored in the shared field and passed
        // straight on.
        buttonText=activity.getString(R.string.ok);
        onOKDialog(activity, message, title, buttonText);
    }
    /**
     * One-button notice: confirm only dismisses, with no callback and no finish(), unlike the
     * listener overloads.
     */
    public static void onOKDialog(final Activity activity, String message, String title, String confrimText) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        View divider = (View)warning.findViewById(R.id.divider1);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);
        TextView title_TV = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);
        // A null title and an empty title both set the title view to GONE, so no blank header row
        // is left.
        if (title != null && !"".equals(title)){
            title_TV.setText(title);

        }else {
            title_TV.setVisibility(View.GONE);
        }
        messageTV.setText(message);
        messageTV.setGravity(Gravity.CENTER);

        // Hiding the cancel row leaves confirm as the only button. Back press and outside taps can
        // still close the dialog, because cancelable keeps the AlertDialog default.
        cancel_rl.setVisibility(View.GONE);
        confirm.setTextColor(activity.getResources().getColor(confirmColorRes));
        confirm.setText(confrimText);
        builder.setView(warning).create();
        // The click handlers must dismiss this instance, the one returned by show(), so they are
        // attached after it.
        final AlertDialog dialog = builder.show();
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Two-button variant: cancel stays visible and only dismisses. No colour is set on confirm, so
     * it keeps the layout's text colour.
     */
    public static void onOKDialog(final Activity activity, String message, String title, String confrimText, final SureListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        View divider = (View)warning.findViewById(R.id.divider1);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);
        TextView title_TV = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);
        if (title != null && !"".equals(title)){
            title_TV.setText(title);

        }else {
            title_TV.setVisibility(View.GONE);
        }
        messageTV.setText(message);
        messageTV.setGravity(Gravity.CENTER);


        confirm.setText(confrimText);
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        // Cancel only closes the dialog; no callback runs.
        cancel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the listener, or finish(), runs with this dialog already
                // closed. With a null listener, confirming ends the calling activity.
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }
            }
        });
    }

    /**
     * One-button variant that only confirm can close: the cancel row is hidden and the dialog is
     * made non-cancelable.
     */
    public static void onOKDialogNoCancel(final Activity activity, String message, String title, String confrimText, final SureListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        View divider = (View)warning.findViewById(R.id.divider1);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);
        TextView title_TV = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);
        if (title != null && !"".equals(title)){
            title_TV.setText(title);

        }else {
            title_TV.setVisibility(View.GONE);
        }
        messageTV.setText(message);
        messageTV.setGravity(Gravity.CENTER);

        cancel_rl.setVisibility(View.GONE);
        confirm.setText(confrimText);
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        // Set on the shown dialog rather than the builder, so back press and outside taps are
        // ignored from here on.
        dialog.setCancelable(false);
        cancel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }
            }
        });
    }

    /**
     * Fully default warning: the tips title, the default tips message and the giveup label. There
     * is no listener, so confirm finishes the activity.
     */
    public static void onWarningDialog(final Activity activity) {
        warningTitle = activity.getString(R.string.tips_title);
        warningMessage = activity.getString(R.string.tips_message_default);
        buttonText = activity.getString(R.string.giveup);
        onWarningDialog(activity, warningMessage, warningTitle, buttonText,confirmColorRes);
    }
    public static void onWarningDialog(final Activity activity,String warningMessage) {
        // null matches only the SureListener overload (a boolean cannot be null), so confirm will
        // finish the activity.
        onWarningDialog(activity,warningMessage,null);
    }

    /**
     * The warningMessage parameter shadows the static field, so the caller's message is shown
     * while the title and label come from resources.
     */
    public static void onWarningDialog(final Activity activity,String warningMessage,final SureListener listener) {
        warningTitle = activity.getResources().getString(R.string.tips_title);
        buttonText = activity.getResources().getString(R.string.giveup);
        onWarningDialog(activity, warningMessage, warningTitle, buttonText,confirmColorRes, listener);
    }

    /**
     * When isRed is true, this dialog's confirm text takes a different colour id; the shared
     * confirmColorRes field is left as it is.
     */
    public static void onWarningDialog(final Activity activity, String warningMessage,String buttonText,final SureListener listener,boolean isRed) {
        warningTitle = activity.getString(R.string.tips_title);
        TipDialog.buttonText = buttonText;
        int colorRes = confirmColorRes;
        if (isRed){
            colorRes = 2131296348;
        }
        // Passes the static buttonText that was just copied from the parameter; the class
        // qualifier is needed because the parameter shadows the field.
        onWarningDialog(activity, warningMessage, warningTitle, TipDialog.buttonText,colorRes, listener);
    }
    /**
     * Caller-chosen title and label with the default colour and no listener, so confirm finishes
     * the activity.
     */
    public static void onWarningDialog(final Activity activity, String warningMessage,String warningTitle,String buttonText) {

        onWarningDialog(activity, warningMessage, warningTitle, buttonText,confirmColorRes);

    }
    public static void onWarningDialog(final Activity activity, String warningMessage,String warningTitle,String buttonText,int colorRes) {
        onWarningDialog(activity,warningMessage,warningTitle,buttonText,colorRes,null);
    }

    /**
     * Core two-button warning that every shorter onWarningDialog overload ends in. Unlike
     * onOKDialog, the title is always set and never hidden, so a null title leaves a visible but
     * blank title view.
     */
    public static void onWarningDialog(final Activity activity, String warningMessage,String warningTitle,String buttonText,int colorRes,final SureListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);

        TextView title = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);

        TextView cancelTV = (TextView) warning.findViewById(R.id.cancel);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);

        title.setText(warningTitle);
        messageTV.setText(warningMessage);
        messageTV.setGravity(Gravity.CENTER);

        confirm.setText(buttonText);
        // colorRes must be a colour resource id, since it is resolved through getColor.
        confirm.setTextColor(activity.getResources().getColor(colorRes));
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        cancel_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }

            }
        });
    }
    public static void onWarningDialog(final Activity activity, String warningMessage,String warningTitle,String buttonText,final SureListener listener) {
        onWarningDialog(activity, warningMessage, warningTitle, buttonText,confirmColorRes,listener);
    }
    /**
     * Variant with its own cancel label and cancel callback. The dialog is built non-cancelable,
     * so only the two buttons close it.
     */
    public static void onWarningDialog(final Activity activity, String warningMessage,String warningTitle,String cancelBTtext,
                                       String buttonText,int colorRes,final SureListener listener,final SureListener cancelListener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);

        TextView title = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);

        TextView cancelTV = (TextView) warning.findViewById(R.id.cancel);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);

        title.setText(warningTitle);
        messageTV.setText(warningMessage);
        messageTV.setGravity(Gravity.CENTER);

        confirm.setText(buttonText);
        // Only this method and onWarningDialogAllCustom change the cancel label.
        cancelTV.setText(cancelBTtext);
        confirm.setTextColor(activity.getResources().getColor(colorRes));
        // setCancelable(false) on the builder carries over to the dialog that show() creates,
        // which blocks back press and outside taps.
        builder.setView(warning).setCancelable(false).create();
        final AlertDialog dialog = builder.show();
        cancel_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cancel callback is optional: when it is null, cancel just dismisses, whereas
                // a null confirm listener finishes the activity.
                if(cancelListener != null){
                    cancelListener.onClick(v);
                }
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }

            }
        });
    }
    /**
     * Giveup label and no listener, so confirm closes the activity; isRed only picks the colour id
     * for the confirm text.
     */
    public static void onWarningDialog(final Activity activity, String warningMessage,boolean isRed) {
        onWarningDialog(activity, warningMessage, activity.getString(R.string.giveup),null,isRed);
    }

    /**
     * 自定义全部
     * @param activity
     * @param warningMessage
     * @param warningTitle
     * @param buttonText
     * @param colorRes
     * @param custonButtonText
     * @param listener
     */
    public static void onWarningDialogAllCustom(final Activity activity, String warningMessage, String warningTitle, String buttonText, int colorRes, String custonButtonText, final SureListener listener) {
        // Same behaviour as the core warning dialog, except that the cancel button shows
        // custonButtonText; cancel still only dismisses.
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用带标题栏的warning_dialog布局
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);

        TextView title = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);

        TextView cancelTV = (TextView) warning.findViewById(R.id.cancel);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);
        cancelTV.setText(custonButtonText);
        title.setText(warningTitle);
        messageTV.setText(warningMessage);
        messageTV.setGravity(Gravity.CENTER);

        confirm.setText(buttonText);
        confirm.setTextColor(activity.getResources().getColor(colorRes));
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        cancel_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }

            }
        });
    }

    /**
     * Inflates red_dialog and looks up the same ids as warning_dialog, so that layout must define
     * all of them; colorRes is still applied to the confirm text.
     */
    public static void onWarningDialogRedColor(final Activity activity, String warningMessage, String warningTitle, String buttonText, int colorRes, final SureListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用自定义的red_dialog布局
         */
        View warning = inflater.inflate(R.layout.red_dialog, null);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);

        TextView title = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);

        TextView cancelTV = (TextView) warning.findViewById(R.id.cancel);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);

        title.setText(warningTitle);
        messageTV.setText(warningMessage);
        messageTV.setGravity(Gravity.CENTER);

        confirm.setText(buttonText);
        confirm.setTextColor(activity.getResources().getColor(colorRes));
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        cancel_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                } else {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 带checkbox的
     * @param activity
     * @param warningMessage
     * @param warningTitle
     * @param buttonText
     * @param colorRes
     * @param listener
     * @param changeListener
     */
    public static void onWarningDialogWithCheckBox(final Activity activity, String warningMessage, String warningTitle, String buttonText, int colorRes, final SureListener listener,CompoundButton.OnCheckedChangeListener changeListener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        /**
         * 使用warning_dialog布局，并显示其中的checkbox
         */
        View warning = inflater.inflate(R.layout.warning_dialog, null);
        final RelativeLayout cancel_rl = (RelativeLayout) warning.findViewById(R.id.cancel_rl);
        final RelativeLayout confirm_rl =(RelativeLayout) warning.findViewById(R.id.confirm_rl);
        // Only this method looks up cb_flag_notip and makes it visible.
        final CheckBox checkBox = (CheckBox) warning.findViewById(R.id.cb_flag_notip);
        checkBox.setVisibility(View.VISIBLE);
        TextView title = (TextView) warning.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) warning.findViewById(R.id.warning_words);

        TextView cancelTV = (TextView) warning.findViewById(R.id.cancel);
        TextView confirm = (TextView) warning.findViewById(R.id.confirm);

        title.setText(warningTitle);
        messageTV.setText(warningMessage);
        messageTV.setGravity(Gravity.CENTER);

        confirm.setText(buttonText);
        confirm.setTextColor(activity.getResources().getColor(colorRes));
        builder.setView(warning).create();
        final AlertDialog dialog = builder.show();
        cancel_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null){
                    listener.onClick(view);
                }else{
                    activity.finish();
                }

            }
        });
        // Attached last, the checkbox listener fires on its own, apart from which button is
        // pressed. A null changeListener leaves no listener attached.
        checkBox.setOnCheckedChangeListener(changeListener);
    }

}
