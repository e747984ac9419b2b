package unnamed;

// Stand-in for androidx AccessibilityViewCommand; only its type is used (AccessibilityAction's field).
public interface ActionCondition {
}
