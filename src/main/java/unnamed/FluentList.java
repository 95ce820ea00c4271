/*
 * Wraps a private copy of a collection and offers linear search, mapping into a new FluentList,
 * copying out and joining into a string; no operation changes the held list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A list with a few chained operations (find, map, join).
 */
public final class FluentList<T> {
    private final List<T> items;

    private FluentList(List<T> items) {
        this.items = items;
    }

    /** A null collection gives an empty list. */
    public static <T> FluentList<T> of(Collection<T> items) {
        // Copying means later changes to the caller's collection do not show up here.
        return new FluentList<>(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    public T firstOrNull(Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        // Also null when the matching element is itself null, so a null result cannot tell the two
        // cases apart.
        return null;
    }

    public <R> FluentList<R> map(Function<T, R> mapper) {
        List<R> mapped = new ArrayList<>();
        for (T item : items) {
            mapped.add(mapper.apply(item));
        }
        return new FluentList<>(mapped);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between elements: for a, b, c and ", " this gives "a, b, c";
            // an empty list gives an empty string.
            sb.append(i == 0 ? "" : separator).append(items.get(i));
        }
        return sb.toString();
    }
}
