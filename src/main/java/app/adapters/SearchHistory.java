/*
 * Gson wrapper for HomeListAdapter's saved queries, stored oldest first.
 */
package app.adapters;

import java.io.Serializable;
import java.util.List;

public final class SearchHistory implements Serializable {
    public List queries;
}
