/*
 * Shows the list of live ICO entries, fetched with Retrofit, in a RecyclerView with
 * pull-to-refresh. onCreateView inflates and binds the views, builds the request and starts the
 * first load. A pull gesture reaches onRefresh, which runs the same loadData. A successful
 * response swaps in a new LiveAdapter over the body's live list. A failure stops the spinner and
 * shows a toast. loadData needs the bound views and the call field, and onCreateView sets both
 * before its first call.
 */
package evreria.myapplication.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yalantis.phoenix.PullToRefreshView;

import java.util.List;

import evreria.myapplication.ApiClient;
import evreria.myapplication.ApiInterface;
import evreria.myapplication.R;
import evreria.myapplication.adapter.LiveAdapter;
import evreria.myapplication.model.Live;
import evreria.myapplication.model.Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LiveFragment extends Fragment implements PullToRefreshView.OnRefreshListener {

    /**
     * Root of the inflated layout; the bound fields below are looked up inside it.
     */
    private View view;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    PullToRefreshView swipeRefreshLayout;

    /**
     * Replaced with a new instance on each successful load rather than updated in place.
     */
    LiveAdapter liveAdapter;


    ApiInterface apiService;
    Call<Model> call;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before the next two lines, which use the bound fields and would otherwise hit
        // null.
        ButterKnife.bind(this, view);
        // Routes the pull gesture to onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Without a layout manager the RecyclerView lays out nothing; this one stacks items
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // The call is created once per view for the "live/" path; each load enqueues a fresh clone
        // of it, since a Retrofit Call runs only once.
        call = apiService.getAllIco(ApiClient.LIVE_ICO);

        // The first request starts before the view is returned, so the spinner shows as soon as
        // the list appears.
        loadData();
        return view;
    }

    public void loadData() {
        // Turned on here and turned off by both callback paths, success and failure.
        swipeRefreshLayout.setRefreshing(true);
        call.clone().enqueue(new Callback<Model>() {
            @Override
            public void onResponse(@NonNull Call<Model> call, @NonNull Response<Model> response) {

                // An error status has no body to read, so it is reported like a failed call.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Gson parses the whole Model, but only the live list inside its Ico is shown
                // here.
                List<Live> lives = response.body().getIco().getLive();
                liveAdapter = new LiveAdapter(lives, R.layout.list_item, getActivity());
                // Setting a fresh adapter means a refresh shows the new list instead of adding to
                // the old one.
                recyclerView.setAdapter(liveAdapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<Model> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), "Please Check you internet", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Each pull runs a full reload; overlapping pulls each enqueue their own clone.
        loadData();
    }
}
