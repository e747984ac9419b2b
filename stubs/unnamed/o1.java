// Stand-in for appcompat ActionMenuView.OnMenuItemClickListener (renamed).
package unnamed;

// Only its type is used: ActionMenuView.A holds an rf0 under it.
public interface o1 {
}
