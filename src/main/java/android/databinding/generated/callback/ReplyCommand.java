package android.databinding.generated.callback;

/**
 * A ReplyCommand made for a lambda in a layout expression: running it hands the source id back to
 * the binding that owns it.
 */
public final class ReplyCommand implements tv.torridex.pclass.common.command.ReplyCommand {
    final Listener mListener;
    final int mSourceId;

    public ReplyCommand(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        // Only the source id goes back; the binding uses it to pick which layout lambda to run.
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}
