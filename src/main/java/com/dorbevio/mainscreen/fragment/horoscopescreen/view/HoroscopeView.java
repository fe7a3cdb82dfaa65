/*
 * Shows the horoscope list in a vertical RecyclerView fed from the local database, and refreshes
 * that database from the server. On view creation it first fills the list from stored rows, then
 * asks HoroscopeViewModel for the server list. When that LiveData delivers rows, each row becomes
 * a HoroscopeModel that is inserted or updated in DBHelper, and the list is then reloaded from the
 * database. The toolbar shows the user balance from SharedPreferenceHelper and keeps it current
 * through a preference callback, and tapping a row opens a detail bottom sheet. horoscopeList is
 * the same object the adapter holds, so it is only changed in place.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.view;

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

import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentHoroscopeBinding;
import com.dorbevio.mainscreen.fragment.horoscopescreen.adapter.HoroscopeRecyclerAdapter;
import com.dorbevio.mainscreen.fragment.horoscopescreen.bottomsheet.HoroscopeDetailBottomSheet;
import com.dorbevio.mainscreen.fragment.horoscopescreen.viewmodel.HoroscopeViewModel;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.model.HoroscopeResponseModel;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.network.ErrorResponseHelper;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import java.util.ArrayList;

public class HoroscopeView extends BaseFragment {

    private FragmentHoroscopeBinding binding;
    private HoroscopeViewModel horoscopeViewModel;
    private MainViewModel mainViewModel;
    private HoroscopeRecyclerAdapter horoscopeRecyclerAdapter;
    private ArrayList<HoroscopeModel> horoscopeList = new ArrayList<>();
    private DBHelper dbHelper;
    private SharedPreferenceHelper preferenceHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHoroscopeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must be set before initViews and setListeners, which both read the balance through it.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());

        initDBHelper();

        initViews();

        initViewModel();

        // The adapter must exist before fetchHoroscope, which calls notifyDataSetChanged on it.
        initRecycler();

        setListeners();

        observeViewModel();

        // Shows the rows stored earlier, so the list is filled before the network reply arrives.
        fetchHoroscope();

        // The no-connection snackbar and any error messages attach to this view group.
        horoscopeViewModel.requestHoroscopeList(binding.horoscopeViewGroup);
    }

    public static HoroscopeView newInstance() {
        return new HoroscopeView();
    }

    private void initViews() {

        binding.horoscopeToolbar.toolbarTitle.setText(getString(R.string.bottom_navigation_horoscope));

        String balanceText = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
        binding.horoscopeToolbar.toolbarTitle2.setText(balanceText);
        binding.horoscopeToolbar.toolbarTitle2.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        binding.horoscopeToolbar.toolbarTitle2.setOnClickListener(v -> mainViewModel.openMyWalletScreen());
        // The callback can fire after the fragment is detached, and isAdded guards getString,
        // which throws when the fragment has no context. Only a change to the balance key updates
        // the toolbar; other keys are ignored.
        preferenceHelper.setPreferenceCallback(key -> {
            if (isAdded()) {
                if (key.equals(SharedPreferenceHelper.KEY_USER_BALANCE)) {
                    String balanceText = getString(R.string.euro_symbol) + Utils.getFormattedPrice(preferenceHelper.getUserBalance());
                    binding.horoscopeToolbar.toolbarTitle2.setText(balanceText);
                }
            }
        });
    }

    private void initViewModel() {
        if (getActivity() != null) {
            // Scoped to the host activity, so this fragment shares the activity's MainViewModel;
            // it is used here to open the wallet screen.
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
        // Scoped to this fragment, so the request state outlives configuration changes but not the
        // fragment's removal.
        horoscopeViewModel = new ViewModelProvider(this).get(HoroscopeViewModel.class);
    }

    private void observeViewModel() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // this observer does not touch binding after onDestroyView.
        horoscopeViewModel.getHoroscopeList().observe(getViewLifecycleOwner(), apiResponse -> {
            if (apiResponse.isError()) {
                ErrorResponseHelper.handleError(getActivity(), binding.horoscopeViewGroup, apiResponse.getMessage(), apiResponse.getCode());
            } else {
                if (apiResponse.getResponse() != null) {
                    // the first row is skipped
                    boolean needToSkip = true;
                    // Each row is a list of strings read by position: 0 ID, 1 name, 2 Greek name,
                    // 3 date, 4 description, 5 Greek description. Shorter rows leave the later
                    // fields unset; for example, the row ["3", "Gemini"] yields ID 3, name Gemini
                    // and the ic_gemini image.
                    for (ArrayList<String> value : ((HoroscopeResponseModel) apiResponse.getResponse()).getHoroscopeList()) {
                        if (needToSkip) {
                            needToSkip = false;
                            continue;
                        }
                        HoroscopeModel model = new HoroscopeModel();
                        if (value.size() > 0) {
                            // A non-numeric ID is logged and the ID keeps the model's default, so
                            // the row then depends on the positive-ID check below.
                            try {
                                model.setHoroscopeID(Integer.parseInt(value.get(0)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (value.size() > 1) {
                            model.setHoroscopeName(value.get(1));
                        }
                        if (value.size() > 2) {
                            model.setHoroscopeGreekName(value.get(2));
                        }
                        if (value.size() > 3) {
                            model.setHoroscopeDate(value.get(3));
                        }
                        if (value.size() > 4) {
                            model.setHoroscopeDescription(value.get(4));
                        }
                        if (value.size() > 5) {
                            model.setHoroscopeGreekDescription(value.get(5));
                        }
                        // Only rows with a positive ID are stored. Existing IDs are updated and
                        // new ones are inserted, so an ID repeated within one reply updates the
                        // same record twice.
                        if (model.getHoroscopeID() > 0) {
                            model.setResourceID(getHoroscopeImage(model.getHoroscopeID()));
                            if (dbHelper.isHoroscopeDataExist(model.getHoroscopeID())) {
                                dbHelper.updateHoroscopeData(model);
                            } else {
                                dbHelper.addHoroscopeData(model);
                            }
                        }
                    }

                    // Reloads from the database rather than from the parsed rows, so the list
                    // shows every stored row, not only those just received.
                    fetchHoroscope();
                }
            }
        });
    }

    private void initRecycler() {
        // Only the "view" tag opens the detail sheet; any other tag from the adapter is ignored.
        horoscopeRecyclerAdapter = new HoroscopeRecyclerAdapter(horoscopeList, (tag, position) -> {
            if (tag.equals("view")) {
                showHoroscopeDetail(position);
            }
        });

        RecyclerView.LayoutManager recycleViewLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.horoscopeRecycler.setLayoutManager(recycleViewLayoutManager);
        binding.horoscopeRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.horoscopeRecycler.setAdapter(horoscopeRecyclerAdapter);
    }

    /**
     * The whole list is replaced from the database and redrawn on each call.
     */
    private void fetchHoroscope() {
        horoscopeList.clear();
        horoscopeList.addAll(dbHelper.getAllHoroscopeData());
        horoscopeRecyclerAdapter.notifyDataSetChanged();
    }

    private void initDBHelper() {
        // Created once per fragment instance and reused if the view is recreated.
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }
    }

    private void showHoroscopeDetail(int position) {
        // The position comes from the adapter's click and indexes horoscopeList; the callback
        // passed to the sheet is empty.
        HoroscopeDetailBottomSheet detailBottomSheet = HoroscopeDetailBottomSheet.newInstance(horoscopeList.get(position), datum -> {
        });

        detailBottomSheet.show(getChildFragmentManager(), "horoscopeDetailBottomSheet");
    }

    /**
     * Maps IDs 1 to 12 to the twelve sign drawables in order from Aries to Pisces, so 5 gives
     * ic_leo; any other ID gives -1. It is only called for IDs above zero, so an ID over 12 is
     * stored with -1.
     */
    private int getHoroscopeImage(int id) {
        int drawableResource;
        switch (id) {
            case 1:
                drawableResource = R.drawable.ic_aries;
                break;
            case 2:
                drawableResource = R.drawable.ic_taurus;
                break;
            case 3:
                drawableResource = R.drawable.ic_gemini;
                break;
            case 4:
                drawableResource = R.drawable.ic_cancer;
                break;
            case 5:
                drawableResource = R.drawable.ic_leo;
                break;
            case 6:
                drawableResource = R.drawable.ic_virgo;
                break;
            case 7:
                drawableResource = R.drawable.ic_libra;
                break;
            case 8:
                drawableResource = R.drawable.ic_scorpio;
                break;
            case 9:
                drawableResource = R.drawable.ic_sagittarius;
                break;
            case 10:
                drawableResource = R.drawable.ic_capricorn;
                break;
            case 11:
                drawableResource = R.drawable.ic_aquarius;
                break;
            case 12:
                drawableResource = R.drawable.ic_pisces;
                break;
            default:
                drawableResource = -1;
                break;
        }

        return drawableResource;
    }
}
