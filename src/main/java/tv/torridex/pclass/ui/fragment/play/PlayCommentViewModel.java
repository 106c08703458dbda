/*
 * Supplies the data and commands behind the live comment panel. The constructor subscribes to
 * three Messager topics (a new stream, an incoming MQTT comment, an MQTT thumb-up), builds a
 * one-adapter list and loads the comment history for the given stream. The user writes through one
 * of two bottom dialogs that share sendMessage; questionField records which dialog was opened last
 * and so decides whether the push is typed "question" or "message". A thumb-up animates at once,
 * but the server is asked at most once per two seconds.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.stream.StreamQuestionResult;
import tv.torridex.pclass.bean.stream.StreamQuestionResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.PlayCommentCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.play.CommentAdapter;
import tv.torridex.pclass.ui.adapter.play.CommentItemCallback;
import tv.torridex.pclass.ui.widget.dialog.BottomCommentDialog;

public class PlayCommentViewModel extends FragmentViewModel<PlayCommentCallback>
		implements CommentItemCallback {

	/**
	 * Set only by initialize with a non-null stream; sendMessage and thumbUp read its stream id.
	 */
	private StreamShowResult streamDetail;
	//一条消息流相关
	private CommentAdapter mCommentAdapter;
	/**
	 * The three observable fields below are filled once by initCommentPage and read by the layout
	 * binding.
	 */
	public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
	public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
	public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();
	//发送消息
	public ObservableBoolean chatFunctionVisible = new ObservableBoolean(true);
	/**
	 * True while the question dialog was the last one opened; read by sendMessage to pick the
	 * message type.
	 */
	private ObservableBoolean questionField = new ObservableBoolean();
	private BottomCommentDialog mBottomCommentDialog;
	private BottomCommentDialog mBottomQuestionDialog;

	/**
	 * Time in milliseconds of the last thumb-up sent to the server; it starts at 0, so the first
	 * tap always passes.
	 */
	private long time;

	@SuppressWarnings({"FieldCanBeLocal", "unused"})
	public ReplyCommand commentNormalCommand = () -> {

		// Without a bound phone it stores action flag 1 and opens the bind-phone page instead of
		// the dialog.
		if (!CommonUtils.checkIsBindphone()) {
			SPUtils.getInstance().putInt("pclass_bind_phone_action", 1);
			ARouter.getInstance().build("/ui/BindPhone")
					.withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext)).navigation();
			return;
		}

		// Set before showing the dialog so that sendMessage tags the text as a plain message.
		questionField.set(false);

		if (mBottomCommentDialog == null) {
			// Built lazily once and reused; its dismiss listener sets chatFunctionVisible to the
			// inverse of the flag the dialog reports.
			mBottomCommentDialog = BottomCommentDialog.newInstance()
					.setHint(mContext.getResources().getString(R.string.str_hint_saysomething))
					.onSend(this::sendMessage)
					.onDismiss(dismiss -> chatFunctionVisible.set(!dismiss));
		}

		mBottomCommentDialog.show(getActivity().getSupportFragmentManager());
	};

	public ReplyCommand commentQuestionCommand = () -> {

		if (!CommonUtils.checkIsBindphone()) {
			SPUtils.getInstance().putInt("pclass_bind_phone_action", 1);
			ARouter.getInstance().build("/ui/BindPhone")
					.withOptionsCompat(ActivityUtils.enterAnimForBindPhone(mContext)).navigation();
			return;
		}

		// Set before showing so that sendMessage tags the text as a question.
		questionField.set(true);

		if (mBottomQuestionDialog == null) {
			mBottomQuestionDialog = BottomCommentDialog.newInstance()
					.setHint(mContext.getResources().getString(R.string.str_hint_asksomething))
					.onSend(this::sendMessage)
					.onDismiss(dismiss -> chatFunctionVisible.set(!dismiss));
		}

		mBottomQuestionDialog.show(getActivity().getSupportFragmentManager());
	};

	public PlayCommentViewModel(Context mContext, PlayCommentCallback callback, StreamShowResult streamInfo) {
		super(mContext, callback);

		//令牌
		Messager.getDefault().register(this, "Token_PlayComment", StreamShowResult.class,
				this::initialize);

		//MQTT
		Messager.getDefault().register(this, "Play MqttComment", Comment.class,
				this::addComment);

		Messager.getDefault().register(this, "Mqtt_ThumbUp", this::showThumb);

		// Must run before initialize, which calls clearData on mCommentAdapter.
		initCommentPage();

		initialize(streamInfo);
	}

	private void initialize(StreamShowResult streamInfo) {
		if (streamInfo == null) {
			return;
		}

		this.streamDetail = streamInfo;

		// Chat is hidden only for a free-watch stream the user has not subscribed to, e.g. free
		// true and subscribed false gives false; every other pair gives true.
		chatFunctionVisible.set(!(streamDetail.getIsFreeWatch() && !streamDetail.getIsSubscribe()));

		// Cleared before the reload so comments of a previous stream do not mix with the new ones.
		mCommentAdapter.clearData();
		streamQuestion(streamInfo.getStreamId());

	}

	private void addComment(Comment comment) {
		mCommentAdapter.addData(comment);
		if (mCallback != null) {
			mCallback.scrollCommentToBottom(mCommentAdapter.getItemCount());
		}
	}

	/**
	 * 初始化评论信息界面
	 */
	private void initCommentPage() {

		VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		// View type 2 matches the type given to CommentAdapter below; up to 20 such views are kept
		// for reuse.
		viewPool.setMaxRecycledViews(2, 20);

		DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
		List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		mCommentAdapter = new CommentAdapter(mContext, 2, linearLayoutHelper, this);

		adapters.add(mCommentAdapter);

		delegateAdapter.setAdapters(adapters);

		layoutField.set(layoutManager);
		poolField.set(viewPool);
		adapterField.set(delegateAdapter);

	}

	@Override
	public void onViewCreated() {
		super.onViewCreated();

	}

	private void showThumb() {
		mCallback.showThumbUp();
	}

	private void sendMessage(String content) {
		// Pushes over MQTT to the current stream, so streamDetail must already be set.
		Mqtt.getInstance().msgPush(streamDetail.getStreamId(), questionField.get() ? "question" : "message", content);
		KeyBoardUtil.KeyBoardCancel(getActivity());
	}

	private void streamQuestion(final String streamId) {
		Map<String, Object> paramsMap = new HashMap<>();
		// Asks for the first page of up to 300 entries with an empty type filter.
		paramsMap.put("type", "");
		paramsMap.put("stream", streamId);
		paramsMap.put("resultsPerPage", 300);
		paramsMap.put("page", 1);

		addDispose(ApiEngine.getInstance().stream_question_GET(paramsMap)
				.compose(SimpleTransformer.create())
				.subscribe(s -> {
					StreamQuestionResult streamQuestionResultData = JsonUtils.parseObject(s, StreamQuestionResultData.class).getData();

					if (streamQuestionResultData == null) {
						return;
					}

					List<Object> items = streamQuestionResultData.getItems();
					if (items != null) {
						// Sorted by creation time, then read from the end of the list, so the
						// comment order is the reverse of the sorted order.
						Collections.sort(items, StreamQuestionResult::compareByCreateTime);
					} else {
						return;
					}
					List<Comment> comments = new ArrayList<>();
					for (int i = items.size() - 1; i >= 0; i--) {
						JsonObject jsonObject = (JsonObject) items.get(i);
						String type = jsonObject.has("type") && !jsonObject.get("type").isJsonNull()
								? jsonObject.get("type").getAsString() : null;
						// Because && binds tighter than ||, an entry is kept when it has no type
						// or when its type is none of the four stream/thumb-up events and not
						// "answer"; e.g. "thumbUp" is dropped, "question" is kept.
						if (type == null ||
								(!type.contentEquals("stream.pause")
										&& !type.contentEquals("stream.publish")
										&& !type.contentEquals("stream.unpublish")
										&& !type.contentEquals("thumbUp"))
										&& !type.equals("answer")) {

							String msg_content = jsonObject.toString();
							// Each kept entry becomes a type-3 comment holding the raw JSON text.
							comments.add(new Comment(3, msg_content));
						}
					}
					// Replaces the whole list, then scrolls to the item count.
					mCommentAdapter.setData(comments);
					mCallback.scrollCommentToBottom(mCommentAdapter.getItemCount());
				}, this::handleError));
	}

	public void thumbUp() {
		mCallback.showThumbUp();

		long cur = System.currentTimeMillis();
		// Example: with time 0, a tap at 1000 sends; a tap at 2500 differs by 1500 and returns;
		// one at 3100 differs by 2100 and sends again.
		if (cur - time > 2000) {
			time = cur;
		} else {
			return;
		}

		addDispose(ApiEngine.getInstance().stream_thumbUp_POST(streamDetail.getStreamId())
				.compose(SimpleTransformer.create())
				.subscribe(s -> {
					MessageInfo info = JsonUtils.parseObject(s, MessageInfo.class);

					// Only a result code of 0 broadcasts the thumb-up over MQTT to the stream.
					if (info.getCode() == 0) {
						Mqtt.getInstance().msgPush(streamDetail.getStreamId(), "thumbUp", "必须点赞");
					}
				}, this::handleError));
	}

}
