package tv.torridex.pclass.common.messager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * App-wide message bus between view models and pages. A recipient registers an action under a
 * token, either without a message or for messages of one class; {@link #send(Object, Object)} and
 * {@link #sendNoMsg(Object)} run the matching actions at once, on the sender's thread, in the order
 * they were registered. Registrations stay until {@link #unregister(Object)}.
 */
public class Messager {
    private static final Messager DEFAULT = new Messager();

    private final List<Registration> mRegistrations = new ArrayList<>();

    public static Messager getDefault() {
        return DEFAULT;
    }

    /**
     * Runs action on each {@link #sendNoMsg(Object)} with this token.
     */
    public void register(Object recipient, Object token, ReplyCommand action) {
        // With no class and no message action, send never matches this registration; only
        // sendNoMsg does.
        add(new Registration(recipient, token, null, false, action, null));
    }

    /**
     * Runs action on each message of exactly this class sent with this token.
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, ResponseCommand<T> action) {
        // Exact class only: a message of a subclass does not reach action.
        add(new Registration(recipient, token, tClass, false, null, action));
    }

    /**
     * As {@link #register(Object, Object, Class, ResponseCommand)}; with receiveDerivedMessagesToo
     * the messages of subclasses of tClass reach action as well.
     */
    public <T> void register(Object recipient, Object token, boolean receiveDerivedMessagesToo,
                             ResponseCommand<T> action, Class<T> tClass) {
        add(new Registration(recipient, token, tClass, receiveDerivedMessagesToo, null, action));
    }

    /**
     * Runs the message-less actions registered under token.
     */
    public void sendNoMsg(Object token) {
        for (Registration registration : snapshot()) {
            // Tokens are compared with equals; a null token matches only registrations made with
            // null.
            if (registration.noMsgAction != null && equal(registration.token, token)) {
                registration.noMsgAction.run();
            }
        }
    }

    /**
     * Delivers message to the actions registered without a token for its class.
     */
    public <T> void send(T message) {
        // With a null token, only registrations made without a token are reached.
        send(message, null);
    }

    /**
     * Delivers message to the actions registered under token for its class.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        // This runs on a copy, so actions may register or unregister during delivery, with effect
        // from the next send; the lock is not held while actions run.
        for (Registration registration : snapshot()) {
            // A null message passes accepts for every class, so it reaches all message actions
            // under the token.
            if (registration.action != null && equal(registration.token, token) && registration.accepts(message)) {
                ((ResponseCommand<Object>) registration.action).accept(message);
            }
        }
    }

    /**
     * Drops every registration of recipient.
     */
    public void unregister(Object recipient) {
        synchronized (mRegistrations) {
            Iterator<Registration> iterator = mRegistrations.iterator();
            while (iterator.hasNext()) {
                // Recipients are matched by identity, not equals.
                if (iterator.next().recipient == recipient) {
                    iterator.remove();
                }
            }
        }
    }

    private void add(Registration registration) {
        synchronized (mRegistrations) {
            mRegistrations.add(registration);
        }
    }

    private List<Registration> snapshot() {
        synchronized (mRegistrations) {
            return new ArrayList<>(mRegistrations);
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final boolean receiveDerived;
        final ReplyCommand noMsgAction;
        final ResponseCommand<?> action;

        Registration(Object recipient, Object token, Class<?> tClass, boolean receiveDerived,
                     ReplyCommand noMsgAction, ResponseCommand<?> action) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.receiveDerived = receiveDerived;
            this.noMsgAction = noMsgAction;
            this.action = action;
        }

        boolean accepts(Object message) {
            if (message == null) {
                return true;
            }
            // Exact by default. With receiveDerived, tClass Object, for example, receives every
            // message.
            return receiveDerived ? tClass.isInstance(message) : tClass == message.getClass();
        }
    }
}
