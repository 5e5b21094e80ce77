/*
 * Shows a grid of video items for one screen title and loads them page by page. On view creation
 * it gets the title's id array from the shared Controller, splits it into pages, and fetches the
 * first page on a background task. Each later page is fetched when the scroll listener reports the
 * end of the list. Background work leaves parsed results in the controller, and the UI thread then
 * moves them into videoItemModelArrayList and the adapter. The tasks and the listener share
 * isRunning and currentPage, so a new page load starts only when no request is in flight.
 */
package com.zenletra.cartoon.ui.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenletra.cartoon.ui.R;
import com.zenletra.cartoon.ui.adapter.MovieRecyclerAdapter;
import com.zenletra.cartoon.ui.models.VideoItemModel;
import com.zenletra.cartoon.ui.network.ConnectServer;
import com.zenletra.cartoon.ui.scroll.InfiniteScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    public ProgressBar progressBar;
    MovieRecyclerAdapter rcAdapter;
    Controller controller;
    private Toolbar toolbar;
    private MainActivity mainActivity;
    private FloatingActionButton floatingActionButton;
    private VarColumnGridLayoutManager lLayout;
    private RecyclerView recyclerView;
    private List<String[]> pages;
    private boolean isRunning = false;
    private int currentPage = 0;
    String mServiceURL;
    String mScreenTitle;
    StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    ArrayList<VideoItemModel> videoItemModelArrayList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or this cast throws; setupToolbar and onActivityCreated
        // both depend on this reference being set before onCreateView runs.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fab, container, false);
        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws.
        mScreenTitle = this.getArguments().getString("SCREEN_TITLE");
        controller = Controller.getController();
        String[] channelStringArry = controller.getChannelListArray(mScreenTitle);
        // Get the Toolbar
        toolbar = view.findViewById(R.id.fab_toolbar);
        setupToolbar();
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.fab_recycler_view);
        // Each entry of pages is the id array sent in one request, and currentPage is the index of
        // the next entry to fetch.
        pages = Constants.splitArray(15, channelStringArry);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mainActivity.setupNavigationDrawer(toolbar);
    }

    private void setupToolbar() {
        toolbar.setTitle(mScreenTitle + "");
        mainActivity.setSupportActionBar(toolbar);
    }

    private void setupRecyclerView() {
        lLayout = new VarColumnGridLayoutManager(getActivity(), 460);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lLayout);
        // The first request starts here, once the layout manager is in place, so the adapter can
        // be attached as soon as it finishes.
        executeServiceCall();
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        // The listener is built with the list size at creation time, which is why it is replaced
        // after every load.
        return new InfiniteScrollListener(videoItemModelArrayList.size(), lLayout) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // Stops once every page has been requested, and ignores end-of-list events while a
                // request is already running.
                if (currentPage < pages.size() && !isRunning) {
                    isRunning = true;
                    loadNextPage();
                }
            }
        };
    }

    private void loadNextPage() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            boolean loaded;

            @Override
            protected Void doInBackground(Void... params) {
                // The parsed result reaches the UI thread only through controller, never through
                // the return value; loaded tells whether the request got an answer.
                try {
                    // currentPage is only advanced in onPostExecute, so it still points at the
                    // page this task was started for.
                    String reqString = convertStringArrayToString(pages.get(currentPage), ",");
                    ConnectServer connectServer = new ConnectServer();
                    try {
                        // The base address can be overridden through a system property, and the
                        // page's ids go into a single comma-joined id parameter.
                        String url = System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/") + "videos?part=snippet%2Cstatistics&id="+reqString+"&key=YOUR_API_KEY";
                        String response = connectServer.connect(url);
                        controller.parseChannelList(response);
                        loaded = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A failed page is not counted, so the next scroll to the end asks for it again.
                progressBar.setVisibility(View.GONE);
                if (loaded) {
                    currentPage++;
                    // Later pages are appended to the existing list, whereas the first load
                    // replaces it.
                    videoItemModelArrayList.addAll(controller.getChannelList());
                    rcAdapter.setArray(videoItemModelArrayList);
                }
                // Clearing first keeps only one scroll listener attached, and the new one is
                // created with the updated item count.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(createInfiniteScrollListener());
                // Reset last, so no new page can be triggered until this result has been applied.
                isRunning = false;
            }
        }.execute();
    }

    private void executeServiceCall() {
        // Set before the task starts and cleared in its onPostExecute.
        isRunning = true;
        new FetchInitialData_Task().execute();
    }

    /**
     * A non-static inner class, so it reads and writes the fragment's pages, currentPage,
     * controller and views directly.
     */
    public class FetchInitialData_Task extends AsyncTask<String, Void, String> {
        boolean loaded;

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... received) {
            try {
                String reqString = convertStringArrayToString(pages.get(currentPage), ",");
                ConnectServer connectServer = new ConnectServer();
                try {
                    String url = System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/") + "videos?part=snippet%2Cstatistics&id="+reqString+"&key=YOUR_API_KEY";
                    String response = connectServer.connect(url);
                    controller.parseChannelList(response);
                    loaded = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
            }
            // Always empty. onPostExecute reads the controller's list instead, once loaded is set.
            return "";
        }

        @Override
        protected void onPostExecute(String response) {
            // The first page is counted here whether or not the request got an answer.
            currentPage++;
            progressBar.setVisibility(View.GONE);
            if (loaded) {
                // This assigns the controller's list object to the field rather than copying its
                // items.
                videoItemModelArrayList = controller.getChannelList();
            }
            // An empty result is treated as a failed first load and shows a message instead of an
            // adapter, while the fragment is still in its activity.
            if (videoItemModelArrayList.size() > 0) {
                rcAdapter = new MovieRecyclerAdapter(getActivity(), videoItemModelArrayList);
                recyclerView.setAdapter(rcAdapter);
                recyclerView.addOnScrollListener(createInfiniteScrollListener());
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please try again later.", Toast.LENGTH_LONG).show();
            }
            isRunning = false;
        }
    }

    /**
     * Joins the ids for the request. For example, {"a","b"} builds "a,b," and the last character
     * is then dropped, giving "a,b".
     */
    private static String convertStringArrayToString(String[] strArray, String delimiter) {
        StringBuilder builder = new StringBuilder();
        for (String str : strArray) {
            builder.append(str).append(delimiter);
        }

        // Only one trailing character is removed, so this matches a one-character delimiter such
        // as ",". An empty array makes the end index -1, and substring throws; inside the tasks
        // that exception is caught.
        return builder.substring(0, builder.length() - 1);
    }
}
