// Stand-in of the management node's DatabaseFacade: an in-memory store of entity rows keyed by their @Id.
package org.fenlario.core.db;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityExistsException;
import javax.persistence.Id;
import javax.persistence.PersistenceException;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.EO;

public class DatabaseFacade {
    private static volatile DatabaseFacade current;

    private static final ClassValue<List<Field>> FIELDS = new ClassValue<>() {
        @Override
        protected List<Field> computeValue(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                List<Field> own = new ArrayList<>();
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        own.add(f);
                    }
                }
                fields.addAll(0, own);
            }
            return fields;
        }
    };

    // One table per entity class; stored rows are never changed in place, only replaced.
    private final Map<Class<?>, Map<Object, Object>> tables = new LinkedHashMap<>();
    private final Set<Class<?>> eoClasses = new HashSet<>();

    public DatabaseFacade() {
        fillStaticMetamodels();
        current = this;
    }

    public static DatabaseFacade current() {
        if (current == null) {
            throw new IllegalStateException("no DatabaseFacade has been created");
        }
        return current;
    }

    public synchronized <T> T persist(T entity) {
        Object row = copy(entity);
        Timestamp now = now();
        stamp(row, "createDate", now, false);
        stamp(row, "lastOpDate", now, false);
        Object key = keyOf(row);
        if (table(row.getClass()).containsKey(key)) {
            throw new EntityExistsException(row.getClass().getSimpleName() + " " + key + " already exists");
        }
        put(key, row);
        return entity;
    }

    public <T> T persistAndRefresh(T entity) {
        return reload(persist(entity));
    }

    public synchronized <T> T update(T entity) {
        Object row = copy(entity);
        Timestamp now = now();
        Object key = keyOf(row);
        if (!table(row.getClass()).containsKey(key)) {
            stamp(row, "createDate", now, false);
        }
        stamp(row, "lastOpDate", now, true);
        put(key, row);
        return entity;
    }

    public <T> T updateAndRefresh(T entity) {
        return reload(update(entity));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T reload(T entity) {
        return (T) findById(keyOf(entity), entity.getClass());
    }

    public synchronized <T> T findByUuid(String uuid, Class<T> entityClass) {
        for (Object row : rows(entityClass)) {
            if (uuid != null && uuid.equals(read(row, "uuid"))) {
                return entityClass.cast(copy(row));
            }
        }
        return null;
    }

    public synchronized <T> T findById(Object id, Class<T> entityClass) {
        for (Class<?> c : tableClasses(entityClass)) {
            Object row = tables.get(c).get(normalizeKey(id, c));
            if (row != null) {
                return entityClass.cast(copy(row));
            }
        }
        return null;
    }

    public synchronized void removeByPrimaryKey(Object key, Class<?> entityClass) {
        for (Class<?> c : tableClasses(entityClass)) {
            Object row = tables.get(c).remove(normalizeKey(key, c));
            if (row != null) {
                EO eo = c.getAnnotation(EO.class);
                if (eo != null) {
                    Timestamp now = now();
                    Object eoRow = writeEo(row, eo);
                    Field deleted = field(eoRow.getClass(), "deleted");
                    set(eoRow, deleted, deleted.getType() == String.class ? now.toString() : now);
                }
                return;
            }
        }
    }

    public synchronized void removeCollection(Collection<?> entities, Class<?> entityClass) {
        for (Object e : entities) {
            removeByPrimaryKey(keyOf(e), entityClass);
        }
    }

    public synchronized <T> List<T> listAll(Class<T> entityClass) {
        return rows(entityClass).stream().map(row -> entityClass.cast(copy(row))).collect(Collectors.toList());
    }

    public synchronized boolean isExist(Object id, Class<?> entityClass) {
        return findById(id, entityClass) != null;
    }

    // The stored rows of the class and its subclasses (not of an EO class, unless asked for by name).
    synchronized List<Object> rows(Class<?> entityClass) {
        List<Object> rows = new ArrayList<>();
        for (Class<?> c : tableClasses(entityClass)) {
            rows.addAll(tables.get(c).values());
        }
        return rows;
    }

    private List<Class<?>> tableClasses(Class<?> entityClass) {
        return tables.keySet().stream()
                .filter(c -> c == entityClass || entityClass.isAssignableFrom(c) && !eoClasses.contains(c))
                .collect(Collectors.toList());
    }

    private Map<Object, Object> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new LinkedHashMap<>());
    }

    private void put(Object key, Object row) {
        if (key == null || key instanceof List<?> l && l.contains(null)) {
            throw new PersistenceException(row.getClass().getSimpleName() + " has a null id");
        }
        table(row.getClass()).put(key, row);
        EO eo = row.getClass().getAnnotation(EO.class);
        if (eo != null) {
            writeEo(row, eo);
        }
    }

    private Object writeEo(Object row, EO eo) {
        Object eoRow = copyFields(row, newInstance(eo.EOClazz()));
        eoClasses.add(eo.EOClazz());
        table(eo.EOClazz()).put(keyOf(eoRow), eoRow);
        return eoRow;
    }

    // The value of the single @Id field, or the list of the @Id values of an @IdClass entity.
    static Object keyOf(Object entity) {
        List<Field> ids = FIELDS.get(entity.getClass()).stream().filter(f -> f.isAnnotationPresent(Id.class)).collect(Collectors.toList());
        if (ids.isEmpty()) {
            throw new PersistenceException(entity.getClass().getName() + " has no @Id field");
        }
        if (ids.size() == 1) {
            return get(entity, ids.get(0));
        }
        return Arrays.asList(ids.stream().map(f -> get(entity, f)).toArray());
    }

    // An @IdClass instance given as a key becomes the list of its values.
    private static Object normalizeKey(Object id, Class<?> entityClass) {
        List<Field> ids = FIELDS.get(entityClass).stream().filter(f -> f.isAnnotationPresent(Id.class)).collect(Collectors.toList());
        if (ids.size() < 2 || id == null || id instanceof List) {
            return id;
        }
        return Arrays.asList(ids.stream().map(f -> read(id, f.getName())).toArray());
    }

    static Object read(Object row, String name) {
        Field f = field(row.getClass(), name);
        if (f == null) {
            throw new IllegalArgumentException(row.getClass().getSimpleName() + " has no field " + name);
        }
        return get(row, f);
    }

    static <T> T copy(T entity) {
        @SuppressWarnings("unchecked")
        T to = (T) newInstance(entity.getClass());
        return copyFields(entity, to);
    }

    private static <T> T copyFields(Object from, T to) {
        for (Field f : FIELDS.get(to.getClass())) {
            Field src = field(from.getClass(), f.getName());
            if (src != null && f.getType().isAssignableFrom(src.getType())) {
                set(to, f, get(from, src));
            }
        }
        return to;
    }

    private static Field field(Class<?> c, String name) {
        List<Field> fields = FIELDS.get(c);
        for (int i = fields.size() - 1; i >= 0; i--) {
            if (fields.get(i).getName().equals(name)) {
                return fields.get(i);
            }
        }
        return null;
    }

    private static void stamp(Object row, String name, Timestamp now, boolean always) {
        Field f = field(row.getClass(), name);
        if (f != null && f.getType() == Timestamp.class && (always || get(row, f) == null)) {
            set(row, f, now);
        }
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create a " + c.getName(), e);
        }
    }

    private static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object o, Field f, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // What a JPA provider does at start: every @StaticMetamodel class under org.fenlario gets its attributes.
    private static void fillStaticMetamodels() {
        ClassLoader loader = DatabaseFacade.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("org/fenlario"))) {
                for (String name : classNames(url)) {
                    fillStaticMetamodel(name, loader);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot scan the class path", e);
        }
    }

    private static List<String> classNames(URL url) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith("org/fenlario/")).forEach(names::add);
            }
        } else if ("file".equals(url.getProtocol())) {
            Path dir = Paths.get(url.toURI());
            Path root = dir.getParent().getParent();
            try (Stream<Path> paths = Files.walk(dir)) {
                paths.map(p -> root.relativize(p).toString().replace('\\', '/')).forEach(names::add);
            }
        }
        return names.stream().filter(n -> n.endsWith(".class"))
                .map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'))
                .collect(Collectors.toList());
    }

    private static void fillStaticMetamodel(String className, ClassLoader loader) {
        Class<?> c;
        try {
            c = Class.forName(className, false, loader);
            if (!c.isAnnotationPresent(StaticMetamodel.class)) {
                return;
            }
        } catch (ClassNotFoundException | LinkageError | RuntimeException e) {
            return;
        }
        for (Field f : c.getDeclaredFields()) {
            int mod = f.getModifiers();
            // Only static, non-final SingularAttribute fields that are still null get a value
            // here; ListAttribute, SetAttribute and other attribute fields stay null, whereas a
            // JPA provider fills every attribute of a static metamodel class when the persistence
            // unit starts.
            if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && f.getType() == SingularAttribute.class) {
                f.setAccessible(true);
                if (get(null, f) == null) {
                    set(null, f, attribute(f.getName()));
                }
            }
        }
    }

    /**
     * The proxy answers only getName, toString, hashCode and equals, and equality is identity; any
     * other SingularAttribute method, such as getJavaType or getDeclaringType, throws
     * UnsupportedOperationException, unlike a JPA provider's attributes, which answer them all.
     */
    private static SingularAttribute<?, ?> attribute(String name) {
        return (SingularAttribute<?, ?>) Proxy.newProxyInstance(SingularAttribute.class.getClassLoader(),
                new Class<?>[]{SingularAttribute.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getName", "toString" -> name;
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    default -> throw new UnsupportedOperationException(method.getName());
                });
    }
}
