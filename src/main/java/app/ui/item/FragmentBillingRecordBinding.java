package app.ui.item;

/**
 * The billing record page, just a list: layout_recycleview as ListFragmentLayout binds it.
 */
public final class FragmentBillingRecordBinding extends ListFragmentLayout {
}
