/*
 * Runs when a sheet dialog is shown, setting skipCollapsed and then state 3 on its behavior. The
 * type field chooses how owner is read: 0 as a DialogBuilder, 1 as a FormBuilder, and any other
 * value as a ListHolder. An owner of the wrong class for its type throws ClassCastException on
 * show.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object owner;

    public DialogShowListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Every branch sets skipCollapsed before calling setState, so the flag is already in
        // effect when the state change is handled.
        switch (this.type) {
            case 0:
                ((SheetDialog) ((DialogBuilder) this.owner).dialog).getBehavior().skipCollapsed = true;
                ((SheetDialog) ((DialogBuilder) this.owner).dialog).getBehavior().setState(3);
                return;
            case 1:
                ((FormBuilder) this.owner).dialog.getBehavior().skipCollapsed = true;
                ((FormBuilder) this.owner).dialog.getBehavior().setState(3);
                return;
            default:
                ((ListHolder) this.owner).dialog.getBehavior().skipCollapsed = true;
                ((ListHolder) this.owner).dialog.getBehavior().setState(3);
                return;
        }
    }
}
