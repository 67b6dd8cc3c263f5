/*
 * Lets the user type a place name, queries the Map.ir search service, and lists the hits in a
 * RecyclerView. Each keystroke updates textSearch, and texts of two or more characters start a
 * search. A response is applied only if its text still equals textSearch, so a reply for an older
 * text cannot overwrite newer results. Hits are copied into arrayList_searchResult, which the
 * inner adapter reads directly. Tapping a row writes its coordinates into the static fields of
 * MapByIr and finishes, so MapByIr picks them up in onResume. A Google Places lookup by place id
 * can also fill in an item's coordinates before the same hand-off.
 */
package com.galdeza.acharbaz_customer.MapIR;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.galdeza.acharbaz_customer.B_Functions.ResponseErrorListener;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.LocationSearchItem;
import com.galdeza.acharbaz_customer.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ir.map.servicesdk.MapService;
import ir.map.servicesdk.ResponseListener;
import ir.map.servicesdk.enums.SelectOptions;
import ir.map.servicesdk.model.base.MapirError;
import ir.map.servicesdk.request.SearchRequest;
import ir.map.servicesdk.response.SearchResponse;

import java.util.ArrayList;

public class Search extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks{
    /**
     * Latest text in the search field, compared against each response so that replies for texts
     * the user has since changed are discarded.
     */
    String textSearch = "";
    EditText searchAutoComplete;
    CircularProgressBar CircularProgressBar_loding;
    RecyclerView RecyclerView_resultSearch;
    /**
     * Created anew by each successful search and null until the first one arrives.
     */
    Adapter_AutoComplateSearch_GooglMap_inear adapter_autoComplateSearch_googlMap;
    private MapService mapService = new MapService();
    /**
     * Replaced by a fresh object for each hit, so the list entries never share one instance.
     */
    LocationSearchItem locationSearchItem = new LocationSearchItem();
    /**
     * Shared by the search callback, the adapter and the navigation methods; its indexes match
     * adapter positions.
     */
    ArrayList<LocationSearchItem> arrayList_searchResult = new ArrayList<>();
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        DefinedWidget();
    }
    private void GetIntent() {
        getIntent();
    }
    private void DefinedWidget() {
        searchAutoComplete = findViewById(R.id.searchAutoComplete);
        CircularProgressBar_loding = findViewById(R.id.CircularProgressBar_loding);
        RecyclerView_resultSearch = findViewById(R.id.RecyclerView_resultSearch);
        searchAutoComplete.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Log.i("s.length()",String.valueOf(s.length()));
                textSearch = s.toString();
                // A single character neither searches nor clears. Typing "t" leaves the previous
                // list and spinner as they were, while "te" starts a search.
                if (s.length() != 0 && !s.equals("")) {
                    if (s.length() > 1)
                        SearchOnMap(textSearch);

                } else {
                    // Clearing the field empties the shared list at once, so any rows shown
                    // disappear on the notify below.
                    arrayList_searchResult.clear();
                    // the adapter only exists after the first search result arrived
                    if (adapter_autoComplateSearch_googlMap != null)
                        adapter_autoComplateSearch_googlMap.notifyDataSetChanged();
                    CircularProgressBar_loding.setVisibility(View.GONE);
                }
            }
        });
    }
    private void SearchOnMap(String _textSearch) {
        // The spinner is hidden again by setListResultSearch, by an error or by clearing the
        // field, so it stays visible after an empty response.
        CircularProgressBar_loding.setVisibility(View.VISIBLE);
        // Restricts results to four kinds: points of interest, regions, roads and provinces. The
        // text is passed exactly as typed, untrimmed.
        SearchRequest request = new SearchRequest.Builder(_textSearch)
                .select(SelectOptions.POI)
                .select(SelectOptions.REGION)
                .select(SelectOptions.ROADS)
                .select(SelectOptions.PROVINCE)
                .build();
        mapService.search(request, new ResponseListener<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse mapirResponse) {
                // An empty response, or one for a text the field no longer holds, leaves the
                // list untouched.
                if (mapirResponse.getSearchItems().size() > 0 && _textSearch.equals(textSearch)) {
                    // The old list is cleared only once a usable response arrives, so previous
                    // results stay visible while a search is in flight.
                    arrayList_searchResult.clear();
                    for (int i = 0; i < mapirResponse.getSearchItems().size(); i++) {
                        Log.i("mapIR", "search_:" + i + " " + mapirResponse.getSearchItems().get(i).getAddress());
                        Log.i("mapIR", "search_:" + i + " " + mapirResponse.getSearchItems().get(i).getTitle());
                        Log.i("mapIR", "search_:" + i + " " + mapirResponse.getSearchItems().get(i).getCity());
                        Log.i("mapIR", "search_:" + i + " " + mapirResponse.getSearchItems().get(i).getGeom().getLatitude());
                        Log.i("mapIR", "search_:" + i + " " + mapirResponse.getSearchItems().get(i).getGeom().getLongitude());
                        Log.i("mapIR", "8****************************************8 ");
                        //MY SearchItem
                        locationSearchItem = new LocationSearchItem();
                        locationSearchItem.setName(mapirResponse.getSearchItems().get(i).getTitle());
                        locationSearchItem.setAddress(mapirResponse.getSearchItems().get(i).getAddress());
                        // Coordinates are kept as strings, and gotoMapByLatLng parses them back.
                        // For example, 35.6892 becomes "35.6892" and then 35.6892 again.
                        locationSearchItem.setLat(String.valueOf(mapirResponse.getSearchItems().get(i).getGeom().getLatitude()));
                        locationSearchItem.setLag(String.valueOf(mapirResponse.getSearchItems().get(i).getGeom().getLongitude()));
                        arrayList_searchResult.add(locationSearchItem);

                    }
                    setListResultSearch();
                }
            }
            @Override
            public void onError(MapirError mapirError) {
                // On an error only the spinner is hidden; the list keeps its previous results.
                CircularProgressBar_loding.setVisibility(View.GONE);
            }
        });
    }
    /**
     * A new adapter and layout manager are attached on every successful search. The adapter holds
     * no data of its own and reads arrayList_searchResult, so it shows the list just filled.
     */
    private void setListResultSearch() {

        adapter_autoComplateSearch_googlMap = new Adapter_AutoComplateSearch_GooglMap_inear();
        RecyclerView_resultSearch.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView_resultSearch.setAdapter(adapter_autoComplateSearch_googlMap);
        adapter_autoComplateSearch_googlMap.notifyDataSetChanged();
        CircularProgressBar_loding.setVisibility(View.GONE);
    }
    private Response.ErrorListener response_error_voroodie_4om() {
        return ResponseErrorListener.Error(Search.this);
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}
    /**
     * Fetches place details by the item's place id through a Google API client that is
     * auto-managed by this activity. It then writes the place's latitude and longitude into the
     * item and navigates as a tapped row would. Any exception while building the request is only
     * logged.
     */
    private void GetLatLng(final int position) {
        try {
            GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                    .addApi(Places.GEO_DATA_API).addConnectionCallbacks(this).build();
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(mGoogleApiClient,
                    arrayList_searchResult.get(position).getPlaceId());
            ResultCallback<PlaceBuffer> updatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(PlaceBuffer places) {
                    // On an unsuccessful status nothing is written and no navigation happens.
                    if (places.getStatus().isSuccess()) {
                        LatLng latLng = places.get(0).getLatLng();
                        final double lat = latLng.latitude;
                        final double lng = latLng.longitude;
                        Log.i("address____2", String.valueOf(lat));
                        Log.i("address____3", String.valueOf(lng));
                        arrayList_searchResult.get(position).setLat(String.valueOf(lat));
                        arrayList_searchResult.get(position).setLag(String.valueOf(lng));
                        adapter_autoComplateSearch_googlMap.notifyDataSetChanged();
                        gotoMapByLatLng(position);
                    }
                    // The buffer is released in both cases, after the coordinates have been copied
                    // out.
                    places.release();
                }
            };
            placeResult.setResultCallback(updatePlaceDetailsCallback);
        } catch (Exception e) {
            Log.e("E_Places.GeoData", e.getMessage());
        }
    }
    /**
     * Parses the stored strings back to doubles and writes them to MapByIr's static fields.
     * Finishing returns to MapByIr, whose onResume then moves the map there. A non-numeric string
     * would throw NumberFormatException here.
     */
    private void gotoMapByLatLng(int position) {
        //move to Map Activity
        MapByIr.searchLat_mapir = Double.parseDouble(arrayList_searchResult.get(position).getLat());
        MapByIr.searchLng_mapir = Double.parseDouble(arrayList_searchResult.get(position).getLag());
        finish();
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {}
    @Override
    public void onConnectionSuspended(int i) {}
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
    public class Adapter_AutoComplateSearch_GooglMap_inear extends RecyclerView.Adapter<Adapter_AutoComplateSearch_GooglMap_inear.ViewHolder> {
        @NonNull
        @Override
        public Adapter_AutoComplateSearch_GooglMap_inear.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_for_auto_complat_search, viewGroup, false);
            Adapter_AutoComplateSearch_GooglMap_inear.ViewHolder viewHolder = new Adapter_AutoComplateSearch_GooglMap_inear.ViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.TextView_locationName.setText(arrayList_searchResult.get(position).getName());
            holder.TextView_locationAddress.setText(arrayList_searchResult.get(position).getAddress());
            // The listener is rebuilt at every bind and captures the bind position, which indexes
            // arrayList_searchResult when the row is clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("mapIr_lat_click", arrayList_searchResult.get(position).getLat());
                    Log.i("mapIr_lng_click", arrayList_searchResult.get(position).getLag());
                    Log.i("mapIr_location_click", arrayList_searchResult.get(position).getAddress());
                    gotoMapByLatLng(position);
                }
            });
        }
        @Override
        public int getItemCount() {
            // The row count follows the shared list, so clearing the list and notifying shows an
            // empty list.
            return arrayList_searchResult.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView TextView_locationName, TextView_locationAddress;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                TextView_locationName = itemView.findViewById(R.id.TextView_locationName);
                TextView_locationAddress = itemView.findViewById(R.id.TextView_locationAddress);
            }
        }
    }
}
