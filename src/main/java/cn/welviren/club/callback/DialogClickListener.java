package cn.welviren.club.callback;

/**
 * The dialog button listener under the name the pay, card and city screens use; it is
 * {@link GzDialogClickListener}.
 */
public interface DialogClickListener extends GzDialogClickListener {
}
