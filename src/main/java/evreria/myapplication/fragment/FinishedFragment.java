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
import evreria.myapplication.adapter.FinishedAdapter;
import evreria.myapplication.model.Finished;
import evreria.myapplication.model.Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows the "finished/" list in a RecyclerView and reloads it when the user pulls to refresh.
 */
public class FinishedFragment extends Fragment implements PullToRefreshView.OnRefreshListener {

    private View view;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    PullToRefreshView swipeRefreshLayout;

    FinishedAdapter finishedAdapter;


    ApiInterface apiService;
    Call<Model> call;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain listView and swipeRefresh, because ButterKnife binds both fields
        // from it on the next line.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The call is built once per view for the "finished/" path; each load enqueues a fresh clone
        // of it, since a Retrofit Call runs only once.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        call = apiService.getAllIco(ApiClient.finished_ICO);

        // The first load starts as soon as the view exists, so the list fills without a pull
        // gesture.
        loadData();
        return view;
    }

    public void loadData() {
        // The spinner stays on until one of the two callbacks below turns it off.
        swipeRefreshLayout.setRefreshing(true);
        call.clone().enqueue(new Callback<Model>() {
            @Override
            public void onResponse(@NonNull Call<Model> call, @NonNull Response<Model> response) {
                // On Android, Retrofit runs this callback on the main thread, so views can be
                // touched here directly.
                // An error status has no body to read, so it is reported like a failed call.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<Finished> finisheds = response.body().getIco().getFinished();
                // A new adapter replaces the old one on each response instead of updating it in
                // place.
                finishedAdapter = new FinishedAdapter(finisheds, R.layout.list_item, getActivity());
                recyclerView.setAdapter(finishedAdapter);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<Model> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // Any transport error or error status ends up here, and it gets the same generic
                // message.
                Toast.makeText(getContext(), "Please Check you internet", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
