/*
 * Shows a list of products read from the local database, filtered by the page title, and lets the
 * user open a product's details, start a call or toggle it as a favourite. newInstance stores the
 * title and position in the arguments, and onCreate reads them back. onViewCreated then wires
 * preferences, the database helper, the toolbar, the activity-scoped MainViewModel, the adapter,
 * the listeners and the observers, and starts the first load. The adapter shares productList with
 * this fragment: the background fetch refills it and favourite toggles edit it in place, and each
 * change is followed by an adapter notify call. The "Favourite" page shows the balance toolbar and
 * drops items once they are unfavourited.
 */
package com.dorbevio.mainscreen.fragment.productscreen.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentProductBinding;
import com.dorbevio.mainscreen.fragment.productscreen.adapter.ProductRecyclerAdapter;
import com.dorbevio.mainscreen.fragment.productscreen.bottomsheet.ProductDetailBottomSheet;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import java.util.ArrayList;

public class ProductView extends BaseFragment {

    /**
     * Compared with the payload of refresh events, so that only the matching page reloads; it
     * stays 0 unless the factory array has a second element.
     */
    private int pagePosition;
    /**
     * Passed to the database query as the filter; a value equal to "Favourite", ignoring case,
     * also switches on the toolbar and the remove-on-unfavourite behaviour.
     */
    private String pageTitle = "";
    private FragmentProductBinding binding;
    /**
     * The same instance is handed to the adapter, so it is only changed in place (clear, addAll,
     * add, remove, set) and never reassigned; otherwise the adapter would keep showing a stale
     * list.
     */
    private ArrayList<ProductModel> productList = new ArrayList<>();
    private ProductRecyclerAdapter productRecyclerAdapter;
    private MainViewModel mainViewModel;
    /**
     * Mirrors the view model's isFetchingUser flag, so taps on the toolbar end icon start no
     * second fetchUser while one is still running.
     */
    private boolean isOnGoingCall;
    private SharedPreferenceHelper preferenceHelper;
    private DBHelper dbHelper;

    public ProductView() {

    }


    /**
     * data[0] must be the String title. data[1], when present, must be an int page position
     * compared with refresh events; with a single element pagePosition stays 0, and an empty array
     * fails on data[0]. The values are kept in the arguments too, so the instance the system
     * recreates through the public constructor reads them back in onCreate.
     */
    private ProductView(Object[] data) {
        if (data.length > 1) {
            pageTitle = (String) data[0];
            pagePosition = (int) data[1];
        } else {
            pageTitle = (String) data[0];
        }
        Bundle arguments = new Bundle();
        arguments.putString("page_title", pageTitle);
        arguments.putInt("page_position", pagePosition);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only for an instance built with the empty constructor and never given
        // any, and then the field defaults stay.
        if (getArguments() != null) {
            pageTitle = getArguments().getString("page_title");
            pagePosition = getArguments().getInt("page_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initViews, which reads the balance, and before setListeners, which
        // registers the preference callback.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        initDBHelper();
        initViews();
        // The view model is obtained before setListeners and observeViewModel dereference it, and
        // the recycler exists before fetchProduct, whose result notifies the adapter.
        initViewModel();
        initRecycler();
        setListeners();
        observeViewModel();
        fetchProduct();
    }

    public static ProductView newInstance(Object[] data) {
        return new ProductView(data);
    }

    private void initViews() {
        if (pageTitle.equalsIgnoreCase("Favourite")) {
            binding.productToolbar.toolbarTitle.setText(getString(R.string.bottom_nav_favourite));
            // The text is the euro symbol string followed by the formatted balance from
            // preferences.
            String userBalance = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
            binding.productToolbar.toolbarTitle2.setText(userBalance);
            binding.productToolbar.toolbarTitle2.setVisibility(View.VISIBLE);
            binding.productToolbar.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.productToolbar.getRoot().setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        binding.productToolbar.toolbarTitle2.setOnClickListener(view -> mainViewModel.openMyWalletScreen());
        binding.productToolbar.toolbarEnd.setOnClickListener(view -> {
            if (!isOnGoingCall) {
                mainViewModel.fetchUser();
            }
        });
        // Runs on every preference change. The isAdded and activity checks stop getString and the
        // cast on a detached fragment. When the product parent fragment is visible, the view model
        // is asked to refresh the balance. Otherwise only a change to the balance key rewrites the
        // toolbar text.
        preferenceHelper.setPreferenceCallback(key -> {
            if (!isAdded() || getActivity() == null) {
                return;
            }
            MainView mainView = (MainView) getActivity();
            if (mainView.checkFragmentVisible("product_parent_fragment_tag")) {
                mainViewModel.refreshBalance();
            } else {
                if (key.equals(SharedPreferenceHelper.KEY_USER_BALANCE)) {
                    String userBalance = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
                    binding.productToolbar.toolbarTitle2.setText(userBalance);
                }
            }
        });
    }

    private void initViewModel() {
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }

    private void observeViewModel() {
        mainViewModel.isFetchingUser().observe(getViewLifecycleOwner(), isFetchingUser -> {
            isOnGoingCall = isFetchingUser;
        });
        
        mainViewModel.getRefreshProductEvent().observe(getViewLifecycleOwner(),
                integerEvent -> {
                    // The event is only peeked at first, so an event meant for another page is
                    // left for that page's observer. For example, an event carrying 2 is ignored
                    // by page 0, while page 2 calls getContentIfNotHandled and reloads.
                    Integer pos = integerEvent.peekContent();
                    if (pos != null && pos == pagePosition) {
                        integerEvent.getContentIfNotHandled();
                        fetchProduct();
                    }
                });
    }

    private void initRecycler() {
        // The position indexes productList directly; action names other than the three cases do
        // nothing.
        productRecyclerAdapter = new ProductRecyclerAdapter(productList, getContext(), (actionName, position) -> {
            switch (actionName) {
                case "call": {
                    mainViewModel.openCallBottomSheet(new Object[]{"CALL", productList.get(position)});
                    break;
                }
                case "view": {
                    showProductDetail(position);
                    break;
                }
                case "favourite": {
                    updateFavourite(position);
                    break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.productRecycler.setLayoutManager(linearLayoutManager);
        binding.productRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.productRecycler.setAdapter(productRecyclerAdapter);
    }

    private void initDBHelper() {
        // Created once per fragment instance and reused when the view is recreated.
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }
    }


    private void showProductDetail(int pos) {
        // The sheet returns {action, model}. Both use the model the sheet sent back, since a
        // favourite toggle may have removed the entry at pos.
        ProductDetailBottomSheet.newInstance(productList.get(pos), data -> {
            String actionName = (String) data[0];
            ProductModel productModel = (ProductModel) data[1];
            if ("call".equalsIgnoreCase(actionName)) {
                mainViewModel.openCallBottomSheet(new Object[]{"CALL", productModel});
            } else if ("favourite".equalsIgnoreCase(actionName)) {
                updateFavourite(pos, productModel);
            }
        }).show(getChildFragmentManager(), "productDetailBottomSheet");
    }

    private void updateFavourite(int pos) {
        // Any stored value other than 1 becomes 1, and 1 becomes 0.
        if (productList.get(pos).getIsFavourite() == 1) {
            productList.get(pos).setIsFavourite(0);
        } else {
            productList.get(pos).setIsFavourite(1);
        }
        // The new flag is written to the database before the list and the adapter are updated.
        dbHelper.updateProductFavouriteData(productList.get(pos).getProductID(), productList.get(pos).getIsFavourite());
        if ("Favourite".equalsIgnoreCase(pageTitle)) {
            // On the Favourite page an unfavourited row is removed, and the range change rebinds
            // the rows after it. For example, with 3 rows and pos 1, the list drops to 2 and rows
            // from index 1 are refreshed.
            productList.remove(pos);
            productRecyclerAdapter.notifyItemRemoved(pos);
            productRecyclerAdapter.notifyItemRangeChanged(pos, productList.size());
        } else {
            productRecyclerAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Works on the model returned by the detail sheet rather than on productList.get(pos).
     */
    private void updateFavourite(int pos, ProductModel productModel) {
        if (productModel.getIsFavourite() == 1) {
            productModel.setIsFavourite(0);
        } else {
            productModel.setIsFavourite(1);
        }
        dbHelper.updateProductFavouriteData(productModel.getProductID(), productModel.getIsFavourite());
        if ("Favourite".equalsIgnoreCase(pageTitle)) {
            // On the Favourite page a re-favourited model goes back at pos, while an unfavourited
            // one removes whatever sits at pos.
            if (productModel.getIsFavourite() == 1) {
                productList.add(pos, productModel);
                productRecyclerAdapter.notifyItemInserted(pos);
                productRecyclerAdapter.notifyItemRangeChanged(pos, productList.size());
            } else {
                productList.remove(pos);
                productRecyclerAdapter.notifyItemRemoved(pos);
                productRecyclerAdapter.notifyItemRangeChanged(pos, productList.size());
            }
        } else {
            // On other pages the entry at pos is replaced by the returned model so that the list
            // holds its favourite state.
            productList.set(pos, productModel);
            productRecyclerAdapter.notifyItemChanged(pos);
        }
    }

    private void fetchProduct() {
        // A new task is created for each call, because an AsyncTask instance can be executed only
        // once.
        new FetchProductList().execute();
    }

    private class FetchProductList extends AsyncTask<Void, Void, ArrayList<ProductModel>> {

        @Override
        protected ArrayList<ProductModel> doInBackground(Void... voids) {
            // Runs on a background thread and reads the products for the current page title.
            return dbHelper.getAllProductData(pageTitle);
        }

        @Override
        protected void onPostExecute(ArrayList<ProductModel> data) {
            super.onPostExecute(data);
            // Runs on the main thread; clear and addAll keep the list instance that the adapter
            // holds.
            productList.clear();
            productList.addAll(data);
            productRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
