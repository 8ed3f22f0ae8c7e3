// Stand-in of the management node's CloudBus: checks API messages, answers queries and delivers the rest synchronously by service id.
package org.fenlario.core.cloudbus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.Service;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.message.APIReply;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.query.APIQueryMessage;
import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.query.QueryCondition;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.search.Inventory;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class CloudBus {
    private static final CLogger logger = Utils.getLogger(CloudBus.class);
    private static final List<String> OPS = Arrays.asList("=", "!=", ">", ">=", "<", "<=", "in", "not in", "like", "is null", "not null");

    private final Map<String, Service> services = new ConcurrentHashMap<>();
    // who waits for the answer to a message, by the message id
    private final Map<String, Consumer<Message>> waiting = new ConcurrentHashMap<>();

    public void registerService(Service service) {
        services.put(service.getId(), service);
    }

    // one management node serves every resource
    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    public void makeLocalServiceId(Message msg, String serviceId) {
        msg.setServiceId(serviceId);
    }

    public void send(NeedReplyMessage msg, CloudBusCallBack callback) {
        waiting.put(msg.getId(), reply -> callback.run((MessageReply) reply));
        deliver(msg);
    }

    public void reply(Message request, MessageReply reply) {
        Consumer<Message> receiver = waiting.remove(request.getId());
        if (receiver != null) {
            receiver.accept(reply);
        }
    }

    public void publish(APIEvent evt) {
        Consumer<Message> receiver = evt.getApiId() == null ? null : waiting.remove(evt.getApiId());
        if (receiver != null) {
            receiver.accept(evt);
        }
    }

    // sends a message and returns the event or reply that answered it
    public Message call(NeedReplyMessage msg) {
        Message[] answer = new Message[1];
        waiting.put(msg.getId(), m -> answer[0] = m);
        deliver(msg);
        waiting.remove(msg.getId());
        return answer[0];
    }

    private void deliver(Message msg) {
        try {
            if (msg instanceof APIMessage) {
                ErrorCode err = checkApiParams((APIMessage) msg);
                if (err != null) {
                    answerError(msg, err);
                    return;
                }
                if (msg instanceof APIQueryMessage) {
                    query((APIQueryMessage) msg);
                    return;
                }
            }
            Service service = msg.getServiceId() == null ? null : services.get(msg.getServiceId());
            if (service == null) {
                answerError(msg, Platform.operr("no service[id:%s] for message[%s]", msg.getServiceId(), msg.getMessageName()));
                return;
            }
            service.handleMessage(msg);
        } catch (RuntimeException | ReflectiveOperationException e) {
            logger.warn(String.format("unhandled exception while handling message[%s]", msg.getMessageName()), e);
            if (waiting.containsKey(msg.getId())) {
                answerError(msg, Platform.operr("unhandled exception while handling message[%s]: %s", msg.getMessageName(), e));
            }
        }
    }

    private void answerError(Message msg, ErrorCode err) {
        if (!(msg instanceof NeedReplyMessage)) {
            logger.warn(String.format("message[%s] failed: %s", msg.getMessageName(), err));
            return;
        }
        Object answer = new MessageReply();
        if (msg instanceof APIMessage) {
            RestRequest rest = msg.getClass().getAnnotation(RestRequest.class);
            if (rest != null) {
                answer = newInstance(rest.responseClass());
            } else {
                answer = msg instanceof APISyncCallMessage || msg instanceof APIQueryMessage ? new APIReply() : new APIEvent();
            }
        }
        if (answer instanceof APIEvent) {
            APIEvent evt = (APIEvent) answer;
            evt.setApiId(msg.getId());
            evt.setError(err);
            publish(evt);
        } else {
            MessageReply reply = (MessageReply) answer;
            reply.setError(err);
            reply(msg, reply);
        }
    }

    private ErrorCode checkApiParams(APIMessage msg) throws IllegalAccessException {
        for (Class<?> c = msg.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                APIParam param = f.getAnnotation(APIParam.class);
                if (param == null || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                String err = checkParam(param, f.get(msg));
                if (err != null) {
                    return Platform.argerr("invalid field[%s] of message[%s]: %s", f.getName(), msg.getMessageName(), err);
                }
            }
        }
        return null;
    }

    private String checkParam(APIParam param, Object value) {
        if (value == null) {
            return param.required() ? "it is mandatory and cannot be null" : null;
        }
        if (value instanceof String) {
            String s = (String) value;
            if (param.maxLength() != Integer.MIN_VALUE && s.length() > param.maxLength()) {
                return String.format("its length %d is over the max length %d", s.length(), param.maxLength());
            }
            if (s.length() < param.minLength()) {
                return String.format("its length %d is under the min length %d", s.length(), param.minLength());
            }
            if (param.validValues().length > 0 && !Arrays.asList(param.validValues()).contains(s)) {
                return String.format("value[%s] is not one of %s", s, Arrays.toString(param.validValues()));
            }
            if (!param.validRegexValues().isEmpty() && !s.matches(param.validRegexValues())) {
                return String.format("value[%s] does not match %s", s, param.validRegexValues());
            }
        }
        long[] range = param.numberRange();
        if (value instanceof Number && range.length == 2) {
            long n = ((Number) value).longValue();
            if (n < range[0] || n > range[1]) {
                return String.format("value %s is out of range [%d, %d]", value, range[0], range[1]);
            }
        }
        if (param.resourceType() != Object.class) {
            Collection<?> uuids = value instanceof Collection ? (Collection<?>) value : List.of(value);
            for (Object uuid : uuids) {
                if (!DatabaseFacade.current().isExist(uuid, param.resourceType())) {
                    return String.format("resource[uuid:%s, type:%s] is not found", uuid, param.resourceType().getSimpleName());
                }
            }
        }
        return null;
    }

    // answers a query from the rows of its inventory's VO
    private void query(APIQueryMessage msg) throws ReflectiveOperationException {
        AutoQuery auto = msg.getClass().getAnnotation(AutoQuery.class);
        Class<?> invClass = auto.inventoryClass();
        Class<?> voClass = invClass.getAnnotation(Inventory.class).mappingVOClass();
        Method valueOf = null;
        for (Method m : invClass.getMethods()) {
            if (m.getName().equals("valueOf") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isAssignableFrom(voClass)) {
                valueOf = m;
            }
        }
        List<Object> invs = new ArrayList<>();
        for (Object vo : DatabaseFacade.current().listAll(voClass)) {
            invs.add(valueOf.invoke(null, vo));
        }

        for (QueryCondition cond : msg.getConditions()) {
            Field f = findField(invClass, cond.getName());
            if (f == null || !OPS.contains(cond.getOp())) {
                answerError(msg, Platform.argerr("invalid query condition[%s %s %s] of %s", cond.getName(), cond.getOp(), cond.getValue(), invClass.getSimpleName()));
                return;
            }
            try {
                invs.removeIf(inv -> !matches(read(f, inv), cond));
            } catch (IllegalArgumentException e) {
                answerError(msg, Platform.argerr("invalid value[%s] of query condition on %s", cond.getValue(), cond.getName()));
                return;
            }
        }

        if (msg.getSortBy() != null) {
            Field f = findField(invClass, msg.getSortBy());
            if (f == null) {
                answerError(msg, Platform.argerr("invalid sortBy[%s] of %s", msg.getSortBy(), invClass.getSimpleName()));
                return;
            }
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<Object> cmp = Comparator.comparing(inv -> (Comparable) read(f, inv), Comparator.nullsFirst(Comparator.naturalOrder()));
            invs.sort("desc".equalsIgnoreCase(msg.getSortDirection()) ? cmp.reversed() : cmp);
        }

        APIQueryReply reply = (APIQueryReply) newInstance(auto.replyClass());
        reply.setTotal((long) invs.size());
        if (!msg.isCount()) {
            int from = Math.min(msg.getStart() == null ? 0 : msg.getStart(), invs.size());
            int to = msg.getLimit() == null ? invs.size() : Math.min(invs.size(), from + msg.getLimit());
            auto.replyClass().getMethod("setInventories", List.class).invoke(reply, new ArrayList<>(invs.subList(from, to)));
        }
        reply(msg, reply);
    }

    private static boolean matches(Object v, QueryCondition cond) {
        String op = cond.getOp();
        String value = cond.getValue();
        if (op.equals("is null") || op.equals("not null")) {
            return (v == null) == op.equals("is null");
        }
        if (v == null || value == null) {
            return false;
        }
        switch (op) {
            case "=": return compare(v, value) == 0;
            case "!=": return compare(v, value) != 0;
            case ">": return compare(v, value) > 0;
            case ">=": return compare(v, value) >= 0;
            case "<": return compare(v, value) < 0;
            case "<=": return compare(v, value) <= 0;
            case "in": return Arrays.stream(value.split(",")).anyMatch(x -> compare(v, x) == 0);
            case "not in": return Arrays.stream(value.split(",")).noneMatch(x -> compare(v, x) == 0);
            default: return likePattern(value).matcher(String.valueOf(v)).matches();
        }
    }

    private static int compare(Object v, String value) {
        if (v instanceof Number) {
            return new BigDecimal(v.toString()).compareTo(new BigDecimal(value.trim()));
        }
        if (v instanceof Date) {
            long t = value.matches("\\d+") ? Long.parseLong(value) : Timestamp.valueOf(value).getTime();
            return Long.compare(((Date) v).getTime(), t);
        }
        return String.valueOf(v).compareTo(value);
    }

    // SQL LIKE: % any run of characters, _ one character
    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char ch : like.toCharArray()) {
            regex.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
        }
        return Pattern.compile(regex.toString(), Pattern.DOTALL);
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
