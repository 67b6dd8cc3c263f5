// Stand-in for the map.ir service SDK's SearchRequest: a text search, optionally limited to some
// kinds of place (none selected means all kinds).
package ir.map.servicesdk.request;

import ir.map.servicesdk.enums.SelectOptions;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class SearchRequest {
    private final String text;
    private final Set<SelectOptions> selectOptions;

    private SearchRequest(Builder builder) {
        this.text = builder.text;
        this.selectOptions = Collections.unmodifiableSet(EnumSet.copyOf(builder.selectOptions));
    }

    public String getText() {
        return text;
    }

    public Set<SelectOptions> getSelectOptions() {
        return selectOptions;
    }

    public static class Builder {
        private final String text;
        private final EnumSet<SelectOptions> selectOptions = EnumSet.noneOf(SelectOptions.class);

        public Builder(String text) {
            this.text = text;
        }

        public Builder select(SelectOptions option) {
            selectOptions.add(option);
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(this);
        }
    }
}
