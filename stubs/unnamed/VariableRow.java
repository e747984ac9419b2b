package unnamed;

// Stand-in for ConstraintLayout's goal row, the owner of sortable items.
public class VariableRow {
}
