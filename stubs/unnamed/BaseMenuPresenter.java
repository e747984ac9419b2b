// Stand-in for appcompat BaseMenuPresenter.
package unnamed;

// isOverflowMenuShowing() tells whether its overflow shows.
public abstract class BaseMenuPresenter {
    public abstract boolean isOverflowMenuShowing();
}
