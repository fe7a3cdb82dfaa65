/*
 * Fragment that shows products in a ViewPager2 with a tab bar and keeps the user's balance in the
 * toolbar. The pager always starts with an "All" tab at index 0 and an "Offers" tab at index 1.
 * Each category that the category response names then gets its own tab from index 2 on. The
 * product response is parsed row by row into ProductModel objects, which are inserted or updated
 * in the local database. After that, the activity-scoped MainViewModel is asked to refresh the
 * current page. The steps in onViewCreated must run in order: both view models have to exist
 * before listeners and observers are attached, and the adapter must exist before the category
 * response can rebuild tabs.
 */
package com.dorbevio.mainscreen.fragment.productscreen.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentProductParentBinding;
import com.dorbevio.mainscreen.fragment.productscreen.adapter.ProductViewPagerAdapter;
import com.dorbevio.mainscreen.fragment.productscreen.viewmodel.ProductViewModel;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.model.ProductResponseModel;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.livedatawrapper.Event;
import com.dorbevio.utilities.sinch.network.ApiResponse;
import com.dorbevio.utilities.sinch.network.ErrorResponseHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class ProductParentView extends BaseFragment {

    private FragmentProductParentBinding binding;
    private ProductViewPagerAdapter productViewPagerAdapter;
    /**
     * Set from newInstance's first argument and restored from the arguments in onCreate; the value
     * "offers", compared without regard to case, makes the pager open on the Offers tab.
     */
    private String callType = "";

    private DBHelper dbHelper;
    private SharedPreferenceHelper preferenceHelper;
    private MainViewModel mainViewModel;
    private ProductViewModel productViewModel;
    /**
     * Mirrors MainViewModel.isFetchingUser(); while it is true, taps on the toolbar end button do
     * not start another user fetch.
     */
    private boolean isOnGoingCall;

    public ProductParentView() {
        // Required empty public constructor
    }

    /**
     * The first array element must be a String, or the cast throws ClassCastException. An empty
     * array leaves callType as "".
     */
    private ProductParentView(final Object[] objects) {
        if (objects.length > 0) {
            callType = (String) objects[0];
        }
        // The arguments keep the call type for the fragment the system recreates.
        Bundle arguments = new Bundle();
        arguments.putString("call_type", callType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made through the public constructor has no arguments, so callType stays ""
        // and the pager opens on the first tab.
        if (getArguments() != null) {
            callType = getArguments().getString("call_type");
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentProductParentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters here: the preference helper must exist for initViews, and mainViewModel must
     * exist before setListeners, setupViewPager's page callback and observeViewModel use it.
     * Observers are attached before the two requests are made.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        initDBHelper();
        initViews();
        initViewModel();
        setListeners();
        setupViewPager();
        observeViewModel();
        // The spinner is hidden only when the product-list response arrives, successful or not;
        // the category response never hides it.
        showHideProgress(binding.productParentProgress, true);
        productViewModel.requestProductCategoryList(binding.productParentViewGroup);
        productViewModel.requestProductList(binding.productParentViewGroup);
    }

    /**
     * Wraps the private constructor so the call type always reaches the fragment's arguments.
     */
    public static ProductParentView newInstance(final Object[] objects) {
        return new ProductParentView(objects);
    }

    private void initViews() {
        binding.productParentToolbar.toolbarTitle.setText(getString(R.string.bottom_nav_astrologers));
        // Balance text is the euro symbol followed by the formatted stored balance; the same
        // expression is repeated wherever the balance changes.
        String balanceText = getString(R.string.euro_symbol) + (Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
        binding.productParentToolbar.toolbarTitle2.setText(balanceText);
        binding.productParentToolbar.toolbarTitle2.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        binding.productParentToolbar.toolbarTitle2.setOnClickListener(view -> mainViewModel.openMyWalletScreen());
        binding.productParentToolbar.toolbarEnd.setOnClickListener(view -> {
            if (!isOnGoingCall) {
                mainViewModel.fetchUser();
            }
        });
        // The isAdded check comes first because this preference callback can fire after the
        // fragment is detached, when getString would throw for lack of a context. Only a change to
        // KEY_USER_BALANCE updates the toolbar.
        preferenceHelper.setPreferenceCallback(key -> {
            if (!isAdded()) {
                return;
            }

            if (key.equals(SharedPreferenceHelper.KEY_USER_BALANCE)) {
                String balanceText = getString(R.string.euro_symbol) + (Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
                binding.productParentToolbar.toolbarTitle2.setText(balanceText);
            }
        });
    }

    /**
     * MainViewModel comes from the activity, so it is shared with the activity and its other
     * fragments; ProductViewModel is scoped to this fragment alone.
     */
    private void initViewModel() {
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);
    }

    private void observeViewModel() {
        mainViewModel.isFetchingUser().observe(getViewLifecycleOwner(), isFetchingUser -> isOnGoingCall = isFetchingUser);
        mainViewModel.getRefreshBalanceEvent().observe(getViewLifecycleOwner(), (Event<Boolean> booleanEvent) -> {
            // The toolbar is redrawn only when getContentIfNotHandled returns a non-null value;
            // the event's content itself is not used.
            Boolean refreshBalance = booleanEvent.getContentIfNotHandled();
            if (refreshBalance != null) {
                String balanceText = getString(R.string.euro_symbol) + (Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
                binding.productParentToolbar.toolbarTitle2.setText(balanceText);
            }
        });

        // Turns each successful category response into tabs; an error response is handed to
        // ErrorResponseHelper along with its message and code.
        productViewModel.getProductCategoryList().observe(getViewLifecycleOwner(), (ApiResponse apiResponse) -> {
            if (apiResponse.isError()) {
                ErrorResponseHelper.handleError(getActivity(), binding.productParentViewGroup, apiResponse.getMessage(), apiResponse.getCode());
            } else {
                Object responseObject = apiResponse.getResponse();
                if (responseObject != null) {
                    ProductResponseModel responseModel = (ProductResponseModel) responseObject;
                    String categoryName;
                    int k = 0;
                    int categoryCount = 0;
                    // More than two pages means an earlier response already added category tabs,
                    // so the pager is cut back to the two fixed tabs before new ones are added. At
                    // two or fewer, the tabs from setupViewPager are kept and no duplicates
                    // appear.
                    if (productViewPagerAdapter.getItemCount() > 2) {
                        productViewPagerAdapter.resetFragment();
                        productViewPagerAdapter.addFragment(ProductView.newInstance(new Object[]{"All", 0}), getContext().getString(R.string.product_category_all));
                        productViewPagerAdapter.addFragment(ProductView.newInstance(new Object[]{"Offers", 1}), getContext().getString(R.string.product_category_offer));
                    }
                    // The first row is the header; category tabs follow the two fixed tabs
                    for (ArrayList<String> list : responseModel.getProductValues()) {
                        if (k == 0) {
                            ++k;
                            continue;
                        }
                        // The category name is read from column 1. Short rows and blank names add
                        // no tab and use up no index, so the rows [1,"A"], [2,""], [3,"B"] give
                        // tab "A" at index 2 and tab "B" at index 3.
                        if (list.size() > 1) {
                            categoryName = list.get(1);
                        } else {
                            categoryName = "";
                        }
                        if (categoryName.length() > 0) {
                            // The second element is the page's own position, offset by 2 for the
                            // two fixed tabs.
                            productViewPagerAdapter.addFragment(ProductView.newInstance(new Object[]{categoryName,categoryCount+2}), categoryName);
                            categoryCount++;
                        }
                    }
                    // Setting the offscreen limit to the total page count keeps every page within
                    // the retained window instead of recreating pages on swipe.
                    binding.productParentViewPager.setOffscreenPageLimit(productViewPagerAdapter.getItemCount());
                    productViewPagerAdapter.notifyDataSetChanged();
                }
            }
        });

        // Parses the product table row by row and writes it to the local database, with the first
        // row skipped as the header.
        productViewModel.getProductList().observe(getViewLifecycleOwner(), (ApiResponse apiResponse) -> {
            showHideProgress(binding.productParentProgress, false);
            if (apiResponse.isError()) {
                ErrorResponseHelper.handleError(getActivity(), binding.productParentViewGroup, apiResponse.getMessage(), apiResponse.getCode());
            } else {
                Object responseObject = apiResponse.getResponse();
                if (responseObject != null) {
                    ProductResponseModel responseModel = (ProductResponseModel) responseObject;
                    int k = 0;
                    for (ArrayList<String> list : responseModel.getProductValues()) {
                        if (k == 0) {
                            ++k;
                            continue;
                        }
                        // Columns map in fixed order: 0 ID, 1 name, 2 image, 3 subject, 4 info, 5
                        // language, 6 SIP number, 7 charge per minute, 8 VAT rate, 9 cost per
                        // minute, 10 deleted flag, 11 number, 12 call centre, 13 offer. Each
                        // column is read only if the row is long enough. A value that fails to
                        // parse is logged and leaves that field as it was.
                        ProductModel productModel = new ProductModel();
                        if (list.size() > 0) {
                            try {
                                productModel.setProductID(Integer.parseInt(list.get(0)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 1) {
                            productModel.setProductName(list.get(1));
                        }
                        if (list.size() > 2) {
                            productModel.setProductImage(list.get(2));
                        }
                        if (list.size() > 3) {
                            productModel.setProductSubject(list.get(3));
                        }
                        if (list.size() > 4) {
                            productModel.setProductInfo(list.get(4));
                        }
                        if (list.size() > 5) {
                            productModel.setProductLanguage(list.get(5));
                        }
                        if (list.size() > 6) {
                            productModel.setPhoneNumberSIP(list.get(6));
                        }
                        if (list.size() > 7) {
                            try {
                                productModel.setChargePerMinute(Double.parseDouble(list.get(7)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 8) {
                            try {
                                productModel.setVatRate(Double.parseDouble(list.get(8)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 9) {
                            try {
                                productModel.setCostPerMinute(Double.parseDouble(list.get(9)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 10) {
                            try {
                                productModel.setIsDeleted(Integer.parseInt(list.get(10)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (list.size() > 11) {
                            productModel.setProductNumber(list.get(11));
                        }
                        if (list.size() > 12) {
                            productModel.setProductCallCenter(list.get(12));
                        }
                        if (list.size() > 13) {
                            try {
                                productModel.setProductOffer(Double.parseDouble(list.get(13)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only rows with a positive product ID are stored. An existing ID is
                        // updated and a new one is inserted, so a repeated ID in one response ends
                        // up as the last row with that ID.
                        if (productModel.getProductID() > 0) {
                            if (dbHelper.isProductDataExist(productModel.getProductID())) {
                                dbHelper.updateProductData(productModel);
                            } else {
                                dbHelper.addProductData(productModel);
                            }
                        }
                    }
                    // Asks for a refresh after all rows are written, so the visible page reads the
                    // updated database contents.
                    mainViewModel.refreshProduct(binding.productParentViewPager.getCurrentItem());
                }
            }
        });
    }

    /**
     * The adapter is built on the child fragment manager and this fragment's lifecycle, so its
     * pages belong to this fragment. Selecting any page asks MainViewModel to refresh that
     * position.
     */
    private void setupViewPager() {
        productViewPagerAdapter = new ProductViewPagerAdapter(getChildFragmentManager(), getLifecycle());
        binding.productParentViewPager.setAdapter(productViewPagerAdapter);
        binding.productParentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                mainViewModel.refreshProduct(binding.productParentViewPager.getCurrentItem());
            }
        });
        // Each page gets a name and its own index: "All" is 0 and "Offers" is 1. Both are added
        // before the setCurrentItem(1) below, so index 1 exists when it runs.
        productViewPagerAdapter.addFragment(ProductView.newInstance(new Object[]{"All", 0}), getContext().getString(R.string.product_category_all));
        productViewPagerAdapter.addFragment(ProductView.newInstance(new Object[]{"Offers", 1}), getContext().getString(R.string.product_category_offer));
        // Calling equalsIgnoreCase on the literal gives false when callType is null, rather than
        // throwing.
        if ("offers".equalsIgnoreCase(callType)) {
            binding.productParentViewPager.setCurrentItem(1);
        }

        // Tab titles are read by position from the adapter's mFragmentTitleList, so each
        // addFragment call must add its title in the same order as its fragment.
        new TabLayoutMediator(binding.productParentTabLayout, binding.productParentViewPager,
                (tab, position) -> tab.setText(productViewPagerAdapter.mFragmentTitleList.get(position))).attach();
    }

    /**
     * The helper is created once per fragment instance and reused when the view is rebuilt,
     * because the field survives view destruction.
     */
    private void initDBHelper() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }
    }
}
