// Stand-in of the management node's Q: a query over the rows of the current DatabaseFacade, with SQL's null rules.
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.metamodel.SingularAttribute;

public class Q {
    private final DatabaseFacade dbf;
    private final Class<?> entityClass;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<SingularAttribute<?, ?>> selects = new ArrayList<>();
    private Comparator<Object> order;
    private Integer limit;

    private Q(DatabaseFacade dbf, Class<?> entityClass) {
        this.dbf = dbf;
        this.entityClass = entityClass;
    }

    public static Q New(Class<?> entityClass) {
        return new Q(DatabaseFacade.current(), entityClass);
    }

    public Q eq(SingularAttribute<?, ?> attr, Object val) {
        return where(attr, v -> same(v, val));
    }

    public Q in(SingularAttribute<?, ?> attr, Collection<?> vals) {
        return where(attr, v -> vals.stream().anyMatch(x -> same(v, x)));
    }

    public Q select(SingularAttribute<?, ?>... attrs) {
        selects.addAll(Arrays.asList(attrs));
        return this;
    }

    // Nulls sort lowest, as in MySQL.
    public Q orderBy(SingularAttribute<?, ?> attr, SimpleQuery.Od od) {
        Comparator<Object> c = Comparator.comparing(row -> value(row, attr), Comparator.nullsFirst(Q::compare));
        if (od == SimpleQuery.Od.DESC) {
            c = c.reversed();
        }
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    public Q limit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <K> K find() {
        List<Object> rows = matched();
        return rows.isEmpty() ? null : (K) result(rows.get(0));
    }

    public <K> K findValue() {
        return find();
    }

    @SuppressWarnings("unchecked")
    public <K> List<K> list() {
        return matched().stream().map(row -> (K) result(row)).collect(Collectors.toList());
    }

    public <K> List<K> listValues() {
        return list();
    }

    // A row whose column is null matches no comparison, as in SQL.
    private Q where(SingularAttribute<?, ?> attr, Predicate<Object> test) {
        conditions.add(row -> {
            Object v = value(row, attr);
            return v != null && test.test(v);
        });
        return this;
    }

    private Stream<Object> filtered() {
        return dbf.rows(entityClass).stream().filter(row -> conditions.stream().allMatch(c -> c.test(row)));
    }

    private List<Object> matched() {
        Stream<Object> rows = filtered();
        if (order != null) {
            rows = rows.sorted(order);
        }
        if (limit != null) {
            rows = rows.limit(limit);
        }
        return rows.collect(Collectors.toList());
    }

    private Object result(Object row) {
        if (selects.isEmpty()) {
            return DatabaseFacade.copy(row);
        }
        if (selects.size() == 1) {
            return value(row, selects.get(0));
        }
        return selects.stream().map(a -> value(row, a)).toArray();
    }

    private static Object value(Object row, SingularAttribute<?, ?> attr) {
        return DatabaseFacade.read(row, attr.getName());
    }

    private static boolean same(Object a, Object b) {
        return b != null && (a instanceof Number && b instanceof Number ? compare(a, b) == 0 : a.equals(b));
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y && x.getClass() != y.getClass()) {
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
