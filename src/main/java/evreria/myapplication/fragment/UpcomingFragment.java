/*
 * Fetches the upcoming ICO entries and shows them in a RecyclerView with pull-to-refresh. The
 * views are inflated and bound first, then the request is built, then the first load starts.
 * Pulling calls onRefresh, which reloads. Each reload turns the spinner on and then either
 * installs a new UpcomingAdapter over the upcoming list or shows a toast. Only one field, call,
 * connects view creation to the later loads, so it must be set before loadData first runs.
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
import evreria.myapplication.adapter.UpcomingAdapter;
import evreria.myapplication.model.Model;
import evreria.myapplication.model.Upcoming;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class UpcomingFragment extends Fragment implements PullToRefreshView.OnRefreshListener {
    /**
     * Holds the inflated root view, which is the one returned from onCreateView.
     */
    private View view;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    PullToRefreshView swipeRefreshLayout;

    /**
     * A new adapter is created on every successful response.
     */
    UpcomingAdapter upcomingAdapter;


    ApiInterface apiService;
    Call<Model> call;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding fills recyclerView and swipeRefreshLayout; the calls that follow depend on them
        // being set.
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A linear layout manager gives a single vertical list; without one no rows are drawn.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // The request is created once per view; each call to loadData enqueues a fresh clone of it.
        call = apiService.getAllIco(ApiClient.UPCOMING_ICO);

        // Starts loading right away, with the spinner already on.
        loadData();


        return view;
    }

    public void loadData() {
        // The spinner stays visible until one of the two callbacks clears it.
        swipeRefreshLayout.setRefreshing(true);
        call.clone().enqueue(new Callback<Model>() {
            @Override
            public void onResponse(@NonNull Call<Model> call, @NonNull Response<Model> response) {
                // An error status has no body to read, so it is reported like a failed call.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only the upcoming list is read from the parsed Ico object.
                List<Upcoming> upcomings = response.body().getIco().getUpcoming();
                upcomingAdapter = new UpcomingAdapter(upcomings, R.layout.list_item, getActivity());
                // Replacing the adapter drops the previous list wholesale.
                recyclerView.setAdapter(upcomingAdapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<Model> call, Throwable t) {

                    swipeRefreshLayout.setRefreshing(false);
                    // Every failure path ends in this same generic toast.
                    Toast.makeText(getContext(), "Please Check you internet", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same load path as the first display.
        loadData();
    }
}
