/*
 * dialog stays null until the holder creates its sheet.
 */
package unnamed;

/**
 * Something that owns a bottom sheet; DialogShowListener expands the sheet when it shows.
 */
public abstract class ListHolder {
    public SheetDialog dialog;
}
