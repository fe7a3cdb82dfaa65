/*
 * Shows the user's call history and top-up history merged into one list, newest first. Each source
 * is read from the local database when that database already holds its rows. Otherwise it is
 * requested through its ViewModel, and the response is filtered to the user's phone number, stored
 * in the database and marked fetched. Two flags, one per source, gate fetchList, so the list is
 * rebuilt from the database only once both sources are ready. The toolbar refresh button clears
 * both tables and repeats the load, and it is ignored while MainViewModel reports that the user is
 * being fetched.
 */
package com.dorbevio.mainscreen.fragment.historyscreen.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentHistoryBinding;
import com.dorbevio.mainscreen.fragment.historyscreen.adapter.HistoryRecyclerAdapter;
import com.dorbevio.mainscreen.fragment.historyscreen.viewmodel.HistoryViewModel;
import com.dorbevio.mainscreen.fragment.historyscreen.viewmodel.TopUpHistoryViewModel;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.HistoryModel;
import com.dorbevio.model.HistoryResponseModel;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.model.TopUpHistoryResponseModel;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.network.ErrorResponseHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class HistoryView extends BaseFragment {

    private FragmentHistoryBinding binding;
    private HistoryViewModel historyViewModel;
    private MainViewModel mainViewModel;
    private SharedPreferenceHelper preferenceHelper;
    /**
     * Holds both call and top-up entries, so its element type is Object and rows are told apart by
     * instanceof.
     */
    private ArrayList<Object> itemList = new ArrayList<>();
    private HistoryRecyclerAdapter historyRecyclerAdapter;
    private DBHelper dbHelper;
    /**
     * Scratch buffers for the rows parsed from the current response; each is cleared before a
     * parse.
     */
    private ArrayList<HistoryModel> historyList = new ArrayList<>();
    private ArrayList<TopUpHistoryModel> topUpHistoryList = new ArrayList<>();
    private TopUpHistoryViewModel topUpHistoryViewModel;
    /**
     * Each is set once its source's data sits in the database; fetchList waits until both are
     * true.
     */
    private boolean isTopUpHistoryFetched, isCallHistoryFetched;
    /**
     * Mirrors MainViewModel's fetching-user state and blocks the refresh button while true.
     */
    private boolean isOnGoingCall;

    public HistoryView() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every later step reaches views through it.
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. Preferences must exist before initViews reads the balance, and the
        // database before requestList. The ViewModels must exist before listeners and observers
        // use them, and observers are attached before the first load is requested.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        initDBHelper();
        initViews();
        initViewModel();
        initRecycler();
        setListeners();
        observeViewModel();
        requestList();
    }

    public static HistoryView newInstance() {
        return new HistoryView();
    }

    private void initViews() {
        binding.historyToolbar.toolbarBack.setVisibility(View.VISIBLE);
        binding.historyToolbar.toolbarTitle.setText(getString(R.string.account_history));
        binding.historyToolbar.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Margins are zeroed so nothing pushes the centered title off center.
        Utils.setMargin(binding.historyToolbar.toolbarTitle, 0, 0, 0, 0);
        updateTitleConstraint();
        // The balance text is filled in although the view is hidden; the preference callback keeps
        // it current.
        binding.historyToolbar.toolbarTitle2.setText(getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
        binding.historyToolbar.toolbarTitle2.setVisibility(View.GONE);
        binding.historyToolbar.toolbarEnd.setImageResource(R.drawable.ic_baseline_refresh_24);
        binding.historyToolbar.toolbarEnd.setVisibility(View.VISIBLE);
    }

    /**
     * Clones the toolbar's constraints, pins the title's start and end to the toolbar's own start
     * and end with no margin, and applies them back, which centers the title horizontally.
     */
    private void updateTitleConstraint() {
        ConstraintSet constraintSetTitle = new ConstraintSet();
        constraintSetTitle.clone(binding.historyToolbar.getRoot());
        constraintSetTitle.connect(binding.historyToolbar.toolbarTitle.getId(), ConstraintSet.START, binding.historyToolbar.getRoot().getId(), ConstraintSet.START, 0);
        constraintSetTitle.connect(binding.historyToolbar.toolbarTitle.getId(), ConstraintSet.END, binding.historyToolbar.getRoot().getId(), ConstraintSet.END, 0);
        constraintSetTitle.applyTo(binding.historyToolbar.getRoot());
    }

    private void setListeners() {
        binding.historyToolbar.toolbarBack.setOnClickListener(v -> {
            mainViewModel.backPressed();
        });
        binding.historyToolbar.toolbarTitle2.setOnClickListener(v -> {
            mainViewModel.openMyWalletScreen();
        });
        // Refresh clears both tables first, so requestList finds no cached rows and goes to the
        // server for both sources.
        binding.historyToolbar.toolbarEnd.setOnClickListener(v -> {
            if (!isOnGoingCall) {
                mainViewModel.fetchUser();
                dbHelper.deleteAllCallHistoryData();
                dbHelper.deleteAllTopUpHistoryData();
                requestList();
            }
        });
        // Only balance changes update the toolbar, and only while the fragment is attached, since
        // getString needs a context.
        preferenceHelper.setPreferenceCallback(key -> {
            if (isAdded()) {
                if (key.equals(SharedPreferenceHelper.KEY_USER_BALANCE)) {
                    binding.historyToolbar.toolbarTitle2.setText(getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
                }
            }
        });
    }

    private void initViewModel() {
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
        // Scoped to this fragment, unlike MainViewModel, which is shared through the activity.
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        topUpHistoryViewModel = new ViewModelProvider(this).get(TopUpHistoryViewModel.class);
    }

    private void observeViewModel() {
        mainViewModel.isFetchingUser().observe(getViewLifecycleOwner(), isFetchingUser -> {
            isOnGoingCall = isFetchingUser;
        });
        // A view created again receives the last response again; once the database has served
        // the list (the flag is set), it is not stored twice.
        historyViewModel.getUserHistory().observe(getViewLifecycleOwner(), apiResponse -> {
            // An error hides the spinner and passes code and message to the shared error handler;
            // the fetched flag stays false.
            if (apiResponse.isError()) {
                showHideProgress(binding.historyProgress, false);
                ErrorResponseHelper.handleError(getActivity(), binding.historyViewGroup, apiResponse.getMessage(), apiResponse.getCode());
            } else if (apiResponse.getResponse() != null && !isCallHistoryFetched) {
                HistoryResponseModel historyResponseModel = (HistoryResponseModel) apiResponse.getResponse();
                historyList.clear();
                // A row belongs to the user only when its first column equals country code
                // followed by phone; for example "49" and "1234" match only "491234".
                String phone = preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone();
                // The first row is skipped
                boolean isHeaderSkipped = false;
                for (ArrayList<String> strings : historyResponseModel.getHistoryValues()) {
                    if (isHeaderSkipped) {
                        // A row whose id or duration is not an integer throws; it is logged and
                        // dropped, and later rows still parse.
                        try {
                            if (phone.equals(strings.get(0))) {
                                HistoryModel historyModel = new HistoryModel();
                                // Each column is read only if the row is long enough, so a short
                                // row keeps defaults instead of failing. For example, a 5-column
                                // row sets id, name, date and time but no duration, cost or
                                // balance.
                                if (strings.size() > 1) {
                                    historyModel.setId(Integer.parseInt(strings.get(1)));
                                }
                                if (strings.size() > 2) {
                                    historyModel.setName(strings.get(2));
                                }
                                if (strings.size() > 7) {
                                    historyModel.setDurationInSecs(Integer.parseInt(strings.get(7)));
                                }
                                if (strings.size() > 12) {
                                    historyModel.setTotalCost(strings.get(12));
                                }
                                if (strings.size() > 13) {
                                    historyModel.setVat(strings.get(13));
                                }
                                if (strings.size() > 15) {
                                    historyModel.setEndBalance(strings.get(15));
                                }
                                if (strings.size() > 3) {
                                    historyModel.setDate(strings.get(3));
                                }
                                if (strings.size() > 4) {
                                    historyModel.setTime(strings.get(4));
                                }
                                if (strings.size() > 23) {
                                    historyModel.setProductOffer(strings.get(23));
                                }
                                historyList.add(historyModel);
                            }
                        } catch (Exception e) {
                            Log.d("hula", "User History Response: " + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        isHeaderSkipped = true;
                    }
                }

                // Each parsed entry is copied into the database model and stored. The list shown
                // is later read back from the database, not from historyList.
                for (HistoryModel historyModel : historyList) {
                    UserCallHistoryModel userCallHistoryModel = new UserCallHistoryModel();
                    userCallHistoryModel.setProductID(historyModel.getId());
                    userCallHistoryModel.setProductName(historyModel.getName());
                    userCallHistoryModel.setDurationSecs(historyModel.getDurationInSecs());
                    userCallHistoryModel.setCallChargeAmount(historyModel.getTotalCost());
                    userCallHistoryModel.setVatAmount(historyModel.getVat());
                    userCallHistoryModel.setEndBalance(historyModel.getEndBalance());
                    userCallHistoryModel.setCallDate(historyModel.getDate());
                    userCallHistoryModel.setCallTime(historyModel.getTime());
                    userCallHistoryModel.setProductOffer(historyModel.getProductOffer());
                    dbHelper.addCallHistoryData(userCallHistoryModel);
                }

                isCallHistoryFetched = true;
                fetchList();
            } else {
                showHideProgress(binding.historyProgress, false);
            }
        });
        topUpHistoryViewModel.getUserTopUpHistory().observe(getViewLifecycleOwner(), apiResponse -> {
            if (apiResponse.isError()) {
                showHideProgress(binding.historyProgress, false);
                ErrorResponseHelper.handleError(getActivity(), binding.historyViewGroup, apiResponse.getMessage(), apiResponse.getCode());
            } else if (apiResponse.getResponse() != null && !isTopUpHistoryFetched) {
                TopUpHistoryResponseModel topUpHistoryResponseModel = (TopUpHistoryResponseModel) apiResponse.getResponse();
                topUpHistoryList.clear();
                String phone = preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone();
                // The first row is skipped
                boolean isHeaderSkipped = false;
                for (ArrayList<String> strings : topUpHistoryResponseModel.getTopUpHistoryValues()) {
                    if (isHeaderSkipped) {
                        try {
                            // Here the phone is in the third column. A matching row needs at least
                            // six columns with numbers at indexes 4 and 5; otherwise it throws, is
                            // logged and skipped.
                            if (phone.equals(strings.get(2))) {
                                TopUpHistoryModel topUpHistoryModel = new TopUpHistoryModel(strings.get(0), strings.get(1), strings.get(2), strings.get(3), Double.parseDouble(strings.get(4)), Double.parseDouble(strings.get(5)), "", "");
                                topUpHistoryList.add(topUpHistoryModel);
                            }
                        } catch (Exception e) {
                            Log.d("hula", "User Top Up History Response: " + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        isHeaderSkipped = true;
                    }
                }

                // Top-up entries are stored as parsed, without the conversion the call history
                // goes through.
                for (TopUpHistoryModel topUpHistoryModel : topUpHistoryList) {
                    dbHelper.addTopUpHistoryData(topUpHistoryModel);
                }

                isTopUpHistoryFetched = true;
                fetchList();
            } else {
                showHideProgress(binding.historyProgress, false);
            }
        });
    }

    private void initRecycler() {
        historyRecyclerAdapter = new HistoryRecyclerAdapter(itemList, getContext());
        // Vertical and not reversed; the order comes from the sort in fetchList.
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.historyRecycler.setLayoutManager(historyLayoutManager);
        binding.historyRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.historyRecycler.setAdapter(historyRecyclerAdapter);
    }

    private void initDBHelper() {
        // Created once per fragment instance and reused if the view is created again.
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }
    }

    private void fetchList() {
        // Called once per source during a load. The first of those calls returns without work
        // unless the other source is already ready.
        if (isCallHistoryFetched && isTopUpHistoryFetched) {
            itemList.clear();
            itemList.addAll(dbHelper.getAllHistoryData());
            itemList.addAll(dbHelper.getAllTopUpHistoryData());
            // Newest first
            Collections.sort(itemList, (item1, item2) -> {
                Date date1 = null;
                Date date2 = null;
                if (item1 instanceof HistoryModel) {
                    date1 = ((HistoryModel) item1).getDateTime();
                } else if (item1 instanceof TopUpHistoryModel) {
                    date1 = ((TopUpHistoryModel) item1).getDateTime();
                }
                if (item2 instanceof HistoryModel) {
                    date2 = ((HistoryModel) item2).getDateTime();
                } else if (item2 instanceof TopUpHistoryModel) {
                    date2 = ((TopUpHistoryModel) item2).getDateTime();
                }
                // Items with no date go after the dated ones and compare equal among themselves.
                if (date1 != null && date2 != null) {
                    // The reversed arguments give descending order, so an entry dated day 2 sorts
                    // before one dated day 1.
                    return date2.compareTo(date1);
                } else {
                    // For example, date1 null with date2 set gives compare(true, false) = 1, which
                    // places item1 later.
                    return Boolean.compare(date1 == null, date2 == null);
                }
            });
            // itemList is refilled in place rather than replaced, so the adapter is told to rebind
            // every row.
            historyRecyclerAdapter.notifyDataSetChanged();
            showHideProgress(binding.historyProgress, false);
            if (itemList.size() > 0) {
                binding.historyEmptyTitle.setVisibility(View.GONE);
                binding.historyEmptyDescription.setVisibility(View.GONE);
                binding.historyRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.historyEmptyTitle.setVisibility(View.VISIBLE);
                binding.historyEmptyDescription.setVisibility(View.VISIBLE);
                binding.historyRecycler.setVisibility(View.GONE);
            }
        }
    }

    private void requestList() {
        showHideProgress(binding.historyProgress, true);
        // Both flags are reset so that a true left over from an earlier load cannot let fetchList
        // render a half-loaded list.
        isCallHistoryFetched = false;
        isTopUpHistoryFetched = false;
        // A positive result means rows are cached, so the server is skipped. For example, with
        // calls cached but no top-ups, the first fetchList does nothing, the top-up request runs,
        // and its observer renders the merged list.
        if (dbHelper.isPreviousCallHistoryDataExist() > 0) {
            isCallHistoryFetched = true;
            fetchList();
        } else {
            // The phone argument is country code plus phone, the same key the observers filter
            // rows by.
            historyViewModel.requestUserHistory(binding.historyViewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
        }
        if (dbHelper.isPreviousTopUpHistoryDataExist() > 0) {
            isTopUpHistoryFetched = true;
            fetchList();
        } else {
            topUpHistoryViewModel.requestUserTopUpHistory(binding.historyViewGroup, preferenceHelper.getUserCountryCode() + preferenceHelper.getUserPhone());
        }
    }
}
