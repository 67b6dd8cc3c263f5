// Stand-in for the map.ir service SDK's SearchResponse: the places a search found.
package ir.map.servicesdk.response;

import ir.map.servicesdk.model.inner.SearchItem;

import java.util.List;

public class SearchResponse {
    private final List<SearchItem> searchItems;

    public SearchResponse(List<SearchItem> searchItems) {
        this.searchItems = searchItems;
    }

    public List<SearchItem> getSearchItems() {
        return searchItems;
    }
}
