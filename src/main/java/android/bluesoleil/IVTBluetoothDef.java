package android.bluesoleil;

/**
 * Holds broadcast action names, extra keys and protocol codes shared by the senders and receivers
 * of these broadcasts. Every field is a compile-time constant, so its value is copied into each
 * caller when compiled. Changing a value means rebuilding every user, or old and new builds will
 * disagree on the code.
 */
public final class IVTBluetoothDef
{
         /**
	 * Bluetooth 状态改变广播 
	 * <p>Always contains the extra fields {@link #BRDSDK_BLUETOOTH_PRESTATE} and {@link
	 * #BRDSDK_BLUETOOTH_STATE} containing the previous and new adapter states, respectively.
	 */
	public static final String BRDSDK_BLUETOOTH_STATE_CHANGED = "android.bluetooth.define.STATE_CHANGED";	
		
	/**
	 * 打开/关闭蓝牙失败广播
	 * <p>Always contains the extra field {@link #BRDSDK_BLUETOOTH_FAILED_OPTION} indicating open ({@link #BRDSDK_BLUETOOTH_OPEN_FAILED}) or close ({@link #BRDSDK_BLUETOOTH_CLOSE_FAILED}).
	 */
	public static final String BRDSDK_BLUETOOTH_FAILED                = "android.bluetooth.define.BLUETOOTH_FAILED"; 
	
	/**
	 * 搜索到远程设备广播
	 * <p>Always contains the extra fields:
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_ADDRESS}- byte[] remote device address
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_NAME} - remote device name 
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_CLASS}- remote device class
	 *       {@link #BRDSDK_BLUETOOTH_DEVICE_PAIRED} - paired or not
	 */
	public static final String BRDSDK_BLUETOOTH_DEVICE_FOUND          = "android.bluetooth.define.DEVICE_FOUND";	//搜索到远端设备，附带remote信息，address/name/type/是否配对
	
	/**
	 * 设备搜索完成广播
	 * <p>remote device discovery finished 												//设备搜索完成
	 */
	public static final String BRDSDK_DISCOVERY_DEVICE_FINISHED       = "android.bluetooth.define.DEVICE_FINISHED";
		
		/**
	 * 激灵通激活广播
	 * <p>Always contains the extra fields {@link #BRDSDK_ACTIVATE_RESULT}- indicate bluetooth library activate result, 0 means success 
	 */
	public static final String BRDSDK_ACTIVATE_FINISHED       = "android.bluetooth.action.ACTIVATE_FINISHED";	
	
	/**
	 * 请求配对码广播
	 * <p>Always contains the extra fields:
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_ADDRESS} - byte[] remote device address
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_NAME} - remote device name 
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_CLASS} - remote device class
	 *       {@link #BRDSDK_BLUETOOTH_DEVICE_PAIRED} - paired or not
	 */
	public static final String BRDSDK_PIN_CODE_REQUEST                = "android.bluetooth.define.PIN_CODE_REQUEST"; //请求设置配对密码，address/name 
	
	/**
	 * 配对状态改变广播
	 * <p>Always contains the extra fields:
	 * 			 {@link #BRDSDK_BLUETOOTH_PAIR_STATE} - paired or not
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_ADDRESS} - byte[] remote device address
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_NAME} -remote device name 
	 * 			 {@link #BRDSDK_BLUETOOTH_DEVICE_CLASS} -remote device class
	 */
	public static final String BRDSDK_PAIR_STATE_CHANGED              = "android.bluetooth.define.PAIR_STATE_CHANGED";//配对/取消配对结果，附带信息result/address/name
	
	/**
	 * 蓝牙连接状态改变广播
	 * <p>Always contains the extra fields:
	 * 		 {@link #BRDSDK_BLUETOOTH_CONNECTION_EVENT} -connection event
	 * 		 {@link #BRDSDK_BLUETOOTH_DEVICE_SERVICE} -connected service 
	 */
	public static final String BRDSDK_BLUETOOTH_CONNECTION_CHANGED    = "android.bluetooth.define.CONNECTION_EVENT";
	
	/**
	 * 断开远程设备广播
	 * <p>Always contains the extra field {@link #BRDSDK_BLUETOOTH_DEVICE_ADDRESS} - remote device address 
	 */
	public static final String BRDSDK_CONNECTION_LINK_LOST            = "android.bluetooth.define.CONNECTION_LINK_LOST";//断开远程设备
	
	/**
	 * HFP-SLC连接建立广播
	 * <p> remote device and bluetooth now enter SLC connection                     //远程设备和蓝牙进入SLC连接状态  
	 */
	public static final String BRDSDK_HFP_EV_SLC_ESTABLISHED          = "android.bluetooth.hfp.action.EV_SLC_ESTABLISHED";

	/**
	 * HFP  SLC连接释放广播
	 * <p> remote device and bluetooth now release SLC connection                   //远程设备和蓝牙进入SLC连接释放状态
	 */
	public static final String BRDSDK_HFP_EV_SLC_RELEASED             = "android.bluetooth.hfp.action.EV_SLC_RELEASED";

	/**
	 * HFP Audio 连接建立广播
	 */
	public static final String BRDSDK_HFP_EV_AUDIO_CONN_ESTABLISHED   = "android.bluetooth.hfp.action.EV_AUDIO_CONN_ESTABLISHED";

	/**
	 * HFP Audio 连接释放广播
	 */
	public static final String BRDSDK_HFP_EV_AUDIO_CONN_RELEASED      = "android.bluetooth.hfp.action.EV_AUDIO_CONN_RELEASED";

	/**
	 * HFP 空闲状态广播
	 */
	public static final String BRDSDK_HFP_EV_STANDBY                  = "android.bluetooth.hfp.action.EV_STANDBY";

	/**
	 * HFP 通话状态广播
	 */
	public static final String BRDSDK_HFP_EV_ONGOINGCALL              = "android.bluetooth.hfp.action.EV_ONGOINGCALL";

	/**
	 * HFP 去电状态广播
	 */
	public static final String BRDSDK_HFP_EV_OUTGOINGCALL             = "android.bluetooth.hfp.action.EV_OUTGOINGCALL";

	/**
	 * HFP 来电振铃状态广播
	 * <p>Always contains the extra field {@link #BRDSDK_HFP_EV_RINGING_EXTRA_IS_BOND_RING_TONE} - Whether the ring tone is bond or not
	 */
	public static final String BRDSDK_HFP_EV_RINGING                  = "android.bluetooth.hfp.action.EV_RINGING";
	
	/**
	 * 来电振铃广播的 extra：是否为绑定铃声
	 */
	public static final String BRDSDK_HFP_EV_RINGING_EXTRA_IS_BOND_RING_TONE   = "android.bluetooth.hfp.action.EV_RINGING_IS_BOND_RING_TONE";

	/**
	 * 来电号码广播
	 * <p>Always contains the extra field {@link #BRDSDK_HFP_EV_CLIP_EXTRA_NUMBER} - 
	 */
	public static final String BRDSDK_HFP_EV_CLIP                     = "android.bluetooth.hfp.action.EV_CLIP";
	/**
	 * Extra key for the caller number carried by BRDSDK_HFP_EV_CLIP.
	 */
	public static final String BRDSDK_HFP_EV_CLIP_EXTRA_NUMBER        = "android.bluetooth.hfp.action.EV_CLIP_EXTRA_NUMBER";

	/**
	 * 
	 * <p>Always contains the extra field {@link #BRDSDK_HFP_EV_CLCC_EXTRA_NUMBER} - 
	 */
	public static final String BRDSDK_HFP_EV_CLCC                     = "android.bluetooth.hfp.action.EV_CLCC";
	/**
	 * Extra key for the number carried by BRDSDK_HFP_EV_CLCC.
	 */
	public static final String BRDSDK_HFP_EV_CLCC_EXTRA_NUMBER        = "android.bluetooth.hfp.action.EV_CLCC_EXTRA_NUMBER";
	
	/**
	 * 多路通话呼叫等待广播
	 * <p>Always contains the extra field {@link #BRDSDK_HFP_EV_CALL_WAITING_EXTRA_NUMBER} - 
	 */
	public static final String BRDSDK_HFP_EV_CALL_WAITING             = "android.bluetooth.hfp.action.EV_CALL_WAITING";
	/**
	 * Extra key for the waiting caller's number carried by BRDSDK_HFP_EV_CALL_WAITING.
	 */
	public static final String BRDSDK_HFP_EV_CALL_WAITING_EXTRA_NUMBER= "android.bluetooth.hfp.action.EV_CALL_WAITING_EXTRA_NUMBER";
	
		/**
	 * pim连接成功广播
	 */
	public static final String BRDSDK_PIM_EV_CONN_COMPLETE                     = "android.bluetooth.pim.action.EV_CONN_COMPLETE";	
	
	/**
	 * pim通知MMI同步
	 * <p>Always contains the extra field {@link #BRDSDK_PIM_SYNC_RESULT}- indicate pim sync result( 0 means success) 
	 */
	public static final String BRDSDK_PIM_EV_SYNC_COMPLETE                     = "android.bluetooth.pim.action.EV_SYNC_COMPLETE";	
	
	
	/**
	 * pim同步完成
	 * <p>Always contains the extra field {@link #BRDSDK_PIM_SYNC_RESULT}- indicate pim sync result( 0 means success) 
	 */
	public static final String BRDSDK_PIM_SYNC_FINISHED                    = "android.bluetooth.pim.action.SYNC_FINISHED";	
	
	/**
	 * pim收到短信
	 * <p>Always contains the extra fields {@link #BRDSDK_PIM_SMS_NOTIFICATION_CONTENT}- the content of sms
	 *{@link #BRDSDK_PIM_SMS_NOTIFICATION_CALLERID}- the callerid of sms
	 */
	public static final String BRDSDK_PIM_SMS_NOTIFICATION            = "android.bluetooth.pim.action.SMS_NOTIFICATION";
		
	/**
	 * pim结果通知
	 * <p>Always contains the extra field {@link #BRDSDK_PIM_SMS_NOTIFICATION_RESULT_CONTENT}- the content of notification
	 *{@link #BRDSDK_PIM_SMS_NOTIFICATION_RESULT_CALLERID}- the callerid of sms notification result
	 */
	public static final String BRDSDK_PIM_SMS_NOTIFICATION_RESULT     = "android.bluetooth.pim.action.SMS_NOTIFICATION.result";

	
	/**
	 * MU收到服务器连接成功的通知
	 */
	public static final String BRDSDK_SPP_SOCKET_ACCEPTED = "android.bluetooth.action.SPP_SOKCET_ACCEPTED";

	/**
	 * 服务器地址
	 */
	public static final String BRDSDK_SPP_SOCKET_ADDRESS = "android.bluetooth.extra.SPP_SOCKET_ADDRESS";

	/**
	 * 服务器端口
	 */
	public static final String BRDSDK_SPP_SOCKET_PORT = "android.bluetooth.extra.SPP_SOCKET_PORT";

	/**
	 * 判断客户端状态=0；
	 * 服务器状态=1；
	 */
	public static final String BRDSDK_SPP_SOCKET_IS_CONNECTED = "android.bluetooth.extra.SPP_SOCKET_IS_CONNECTED";

	/**
	 * Yes，当前应用为服务器；
	 * NO，当前应用为客户端；
	 */
	public static final String BRDSDK_SPP_SOCKET_IS_SERVER = "android.bluetooth.extra.SPP_SOCKET_IS_SERVER";

	
	/**
	 * BRDSDK_BLUETOOTH_STATE_CHANGED建议IntentFilter options
	 *
	 * The state of the local Bluetooth adapter.
	 * 
	 * 
	 */
	public static final String BRDSDK_BLUETOOTH_STATE = "android.bluetooth.define.BLUETOOTH_STATE";
	
	/**
	 * Previous-state extra. It takes the same values as BRDSDK_BLUETOOTH_STATE,
	 * BRDSDK_BLUETOOTH_STATE_ON through BRDSDK_BLUETOOTH_STATE_CLOSING.
	 */
	public static final String BRDSDK_BLUETOOTH_PRESTATE = "android.bluetooth.define.BLUETOOTH_PRESTATE";

	/**
	 * BRDSDK_BLUETOOTH_FAILED Intent's extra field
	 *
	 */
	public static final String BRDSDK_BLUETOOTH_FAILED_OPTION = "android.bluetooth.define.BLUETOOTH_FAILED_OPTION";	
	
	/**
	 * Remote device Intent extra fields
	 *
	 */
	public static final String BRDSDK_BLUETOOTH_DEVICE_ADDRESS = "android.bluetooth.define.DEVICE_ADDRESS";
	
	public static final String BRDSDK_BLUETOOTH_DEVICE_NAME = "android.bluetooth.define.DEVICE_NAME";
	
	public static final String BRDSDK_BLUETOOTH_DEVICE_CLASS = "android.bluetooth.define.DEVICE_CLASS";
	
	public static final String BRDSDK_BLUETOOTH_DEVICE_PAIRED = "android.bluetooth.define.DEVICE_PAIRED";
	
	/**
	 * if the activate library succeed, the value is zero. 
	 * if will return non-zero value if bluetooth intialize failed(1) or activate success but no record bluetooth device(2) 
	 */	
	public static final String BRDSDK_ACTIVATE_RESULT                 = "android.bluetooth.extra.ACTIVATE_RESULT";
	
	/**
	 * BRDSDK_PAIR_STATE_CHANGED Intent's extra field code
	 * 标识当前设备是否已配对
	 * @see #BRDSDK_PAIR_STATE_PAIRED
	 * @see #BRDSDK_PAIR_STATE_UNPAIRED
	 */
	public static final String BRDSDK_BLUETOOTH_PAIR_STATE = "android.bluetooth.define.PAIR_STATE";
	
	/**
	 * BRDSDK_BLUETOOTH_CONNECTION_CHANGED Intent's extra field code
	 * 指示连接事件
	 */
	public static final String BRDSDK_BLUETOOTH_CONNECTION_EVENT = "android.bluetooth.define.CONNECTION_EVENT";
	
	/**
	 * BRDSDK_BLUETOOTH_CONNECTION_CHANGED Intent's extra field code
	 * 提供已启用或已停用的蓝牙服务	 
	 */
	public static final String BRDSDK_BLUETOOTH_DEVICE_SERVICE = "android.bluetooth.define.DEVICE_SERVICE";
  
  	/**
	 * 请求授权广播， HFP 盲接数据回调服务连接
	 * 
	 */
  	public static final String BRDSDK_BLUEOOTH_AUTHORIZE_REQUEST = "android.bluetooth.define.AUTHORIZATION_REQUEST";
 
	/**
	 * External intents
	 * 
	 */
	public static final String A2DP_AUDIO_ESTABLISH = "android.bluetooth.adapter.extra.ACTION_A2DP_AUDIO_ESTABLISH";
	
	public static final String A2DP_AUDIO_RELEASE = "android.bluetooth.adapter.extra.ACTION_A2DP_AUDIO_RELEASE";
	
	
	public static final String BRDSDK_PIM_SYNC_RESULT                  = "android.bluetooth.define.PIM_SYNC_RESULT";	
	/**
	 * Extra keys are matched by exact string, so read and write them through these constants,
	 * never through a retyped literal.
	 */
	public static final String BRDSDK_PIM_SMS_NOTIFICATION_CONTENT     = "andoid.bluetooth.pim.SMS_NOTIFICATION_CONTENT";
	public static final String BRDSDK_PIM_SMS_NOTIFICATION_CALLERID    = "andoid.bluetooth.pim.SMS_NOTIFICATION_CALLERID";
	public static final String BRDSDK_PIM_SMS_NOTIFICATION_RESULT_CONTENT       = "andoid.bluetooth.pim.SMS_NOTIFICATION_RESULT_CONTENT";
	public static final String BRDSDK_PIM_SMS_NOTIFICATION_RESULT_CALLERID      = "android.bluetooth.pim.SMS_NOTIFICATION_RESULT_CALLERID";
		
	/**
	 * Hardware states
	 * 
	 */
	public static final int BRDSDK_BLUETOOTH_STATE_ON                = 0x01;  //List_BT_Stack_MsgInfo
	/**
	 * None of the adapter states is 0. A default of 0 passed when reading the state or prestate
	 * extra therefore matches no state.
	 */
	public static final int BRDSDK_BLUETOOTH_STATE_OFF               = 0x02;
	public static final int BRDSDK_BLUETOOTH_STATE_OPENING           = 0x03;
	public static final int BRDSDK_BLUETOOTH_STATE_CLOSING           = 0x04;
	
	/**
	 * These reuse the values 1 and 2 from the adapter states above. They mean open or close
	 * failure only inside the BRDSDK_BLUETOOTH_FAILED_OPTION extra.
	 */
	public static final int BRDSDK_BLUETOOTH_OPEN_FAILED             = 0x01;
	public static final int BRDSDK_BLUETOOTH_CLOSE_FAILED            = 0x02;

	/**
	 * BRDSDK_BLUETOOTH_PAIR_STATE Intent extra field codes
	 */
	public static final boolean BRDSDK_PAIR_STATE_PAIRED                = true;
	
	/**
	 * The pair state is a boolean extra, so read it with a boolean getter; an int getter only
	 * returns its default.
	 */
	public static final boolean BRDSDK_PAIR_STATE_UNPAIRED              = false;
	
	/**
	 * BRDSDK_BLUETOOTH_CONNECTION_CHANGED Intent extra field codes
	 */
	public static final int BRDSDK_CONNECTION_EVENT_CONNECTED             = 0xA0;

	public static final int BRDSDK_CONNECTION_EVENT_DISCONNECTED          = 0xA1;

	/**
	 * BRDSDK_PIM_SYNC_FINISHED Intent extra field codes
	 */
	public static final int BRDSDK_PIM_SYNC_CONTACT_SUCCESS  = 0x07;
	
	/**
	 * The sync results form success/failure pairs, with failure = success + 1: call log 5/6,
	 * contacts 7/8, SMS 9/0x0A.
	 */
	public static final int BRDSDK_PIM_SYNC_CONTACT_FAILED  = 0x08;
	
	public static final int BRDSDK_PIM_SYNC_CALLLOG_SUCCESS  = 0x05;
	
	public static final int BRDSDK_PIM_SYNC_CALLLOG_FAILED  = 0x06;
	
	//PIM SMS
	public static final int BRDSDK_PIM_SYNC_SMS_SUCCESS  = 0x09;
	
	public static final int BRDSDK_PIM_SYNC_SMS_FAILED  = 0x0a;
							          

	//calllog类型
	public static final  byte INCOMING_CALL_LOG = 0x00;
	
	public static final  byte OUTGOING_CALL_LOG = 0x01;
	
	public static final  byte MISSED_CALL_LOG   = 0x02;
	
	/**
	 * Selects every call log type at once. Like the other types it is a byte, so pass it where a
	 * byte is expected.
	 */
	public static final  byte ALL_CALL_LOG      = 0x03;
	
	//保存短信息的位置BRDSDK_PIM_MessageList_Folder
	public static final int	BRDSDK_PIM_SMS_LOCATION_INBOX = 0x0;	//接收箱
	public static final int	BRDSDK_PIM_SMS_LOCATION_OUTBOX = 0x01;   //发件箱
	public static final int	BRDSDK_PIM_SMS_LOCATION_SENDBOX = 0x02;  //已发送
	public static final int	BRDSDK_PIM_SMS_LOCATION_DELETEBOX = 0x03;//已删除
	public static final int	BRDSDK_PIM_SMS_LOCATION_DRAFTBOX = 0x04; //草稿箱
	public static final int	BRDSDK_PIM_SMS_LOCATION_ALLBOX = 0x05;   //接收、发送、以发送、已删除的SMS，不包括草稿箱的
		
	
	//短信息阅读BRDSDK_PIM_Message_ReadStatus
	public static final int BRDSDK_PIM_SMS_STATE_UNREAD = 0x0;  //未读的
	public static final int BRDSDK_PIM_SMS_STATE_READ   = 0x01;   //已经读
	public static final int BRDSDK_PIM_SMS_STATE_UNSENT = 0x02;   //未发送
	public static final int BRDSDK_PIM_SMS_STATE_SENT   = 0x03;   //已经发送
	public static final int BRDSDK_PIM_SMS_STATE_ALL    = 0x04;   //全部状态
	
	//BRDSDK_Message_Status，短信息发送情况
	public static final int BRDSDK_PIM_SMS_DELIVERY_OK   = 0x01;   //分送报告成功
	public static final int BRDSDK_PIM_SMS_DELIVERY_FAIL = 0x02;   //分送报告失败
	public static final int BRDSDK_PIM_SMS_SEND_OK       = 0x03;   //消息发送成功
	public static final int BRDSDK_PIM_SMS_SEND_FAIL     = 0x04;   //短信息发送失败
	
	//短信息发送结果
	public static final int	BRDSDK_PIM_SMS_TRANSFER_OK   = 0x0B;
	
	/**
	 * 0x0B and 0x0C overlap neither the delivery/send codes 1 to 4 nor the sync codes 5 to 0x0A.
	 */
	public static final int	BRDSDK_PIM_SMS_TRANSFER_FAIL   = 0x0C;
	
//	File Manager  --[begin]
	
	//DEAl文件命令
	public static final byte BRDSDK_FILE_OP_NEXT        = 2;
	public static final byte BRDSDK_FILE_OP_UPDIR        =1;
	/**
	 * REFRESH is 0, so a zeroed command byte means refresh.
	 */
	public static final byte BRDSDK_FILE_OP_REFRESH        =0;
	
	//传输的文件类型，表示File
	public static final int BRDSDK_FILE_TYPE_FILE = 2;
	
	//传输的文件类型，表示Folder
	public static final int BRDSDK_FILE_TYPE_FOLDER = 1;
	
	//BRDSDK_FileManager_BPP_Transfer_File_Status
	public static final int BRDSDK_TRANSFER_STATE_START=1;
	/**
	 * These are declared out of numeric order: STOP is 0, START is 1 and TRANSFER is 2.
	 */
	public static final int BRDSDK_TRANSFER_STATE_STOP=0;
	public static final int BRDSDK_TRANSFER_STATE_TRANSFER=2;
	
	//用于建立一个接收文件类型的Action
	public static final String BRDSDK_FILE_ACTION_DEAL_RECEIVE = "android.bluetooth.action.ACTION_DEAL_RECEIVE";
	
//	File Manager--[end]
	
                 
	/*avrcpdef.h*/
	
	//AVRCP API type
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_POWER	= 0x40;
	/**
	 * The operation IDs run consecutively from 0x40 (power) to 0x4C (backward).
	 */
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_VOLUME_UP	= 0x41;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_VOLUME_DOWN	= 0x42;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_MUTE	= 0x43;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_PLAY	= 0x44;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_STOP	= 0x45;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_PAUSE	= 0x46;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_RECORD	= 0x47;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_REWIND	= 0x48;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_FAST_FORWARD	= 0x49;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_EJECT	= 0x4A;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_FORWARD	= 0x4B;
	public static final int BTSDK_AVRCP_OPID_AVC_PANEL_BACKWARD	= 0x4C;
	

	/**
	* AVRCP responses and notifications delivered to the application.
	*/
	public static final int BTSDK_APP_EV_AVRCP_GET_ELEMENT_ATTR_RSP	= 0xD20;
	
	/**
	 * The response codes step by 0x10 (0xD10, 0xD20, 0xD30) and are not declared in numeric order.
	 */
	public static final int BTSDK_APP_EV_AVRCP_GET_CAPABILITIES_RSP	= 0xD10;
	
	public static final int BTSDK_APP_EV_AVRCP_PLAYBACK_POS_CHANGED_NOTIF	= 0xB85; 
	public static final int BTSDK_APP_EV_AVRCP_GET_PLAY_STATUS_RSP = 0xD30;

	/**
	 * Each of these notification codes equals 0xB80 plus the matching BRDSDK_AVRCP_EVENT_ value.
	 * For example, 0xB81 pairs with playback status 0x01, 0xB82 with track changed 0x02, and 0xB85
	 * (above) with position changed 0x05.
	 */
	public static final int BTSDK_APP_EV_AVRCP_PLAYBACK_STATUS_CHANGED = 0xB81;
	public static final int BTSDK_APP_EV_AVRCP_TRACK_CHANGED_NOTIF	= 0xB82;
	public static final int BTSDK_APP_EV_AVRCP_PASSTHROUGH_RSP	= 0xB0A;

	/********** Definitions for notification_status values ***************/
	public static final int BTSDK_AVRCP_PLAYBACK_STATUS_PLAYING	= 0x01;
	public static final int BTSDK_AVRCP_PLAYBACK_STATUS_PAUSED		= 0x02;
	
  //AVRCP API code,continued
	public static final int BRDSDK_AVRCP_TYPE_ILLEGAL                  = 0x00;
  /**
   * 0x00 is the illegal type. The attribute codes run from 1 to 7 with no gaps.
   */
  public static final int BRDSDK_AVRCP_TYPE_TITLEOF_MEDIA            = 0x01;
	public static final int BRDSDK_AVRCP_TYPE_NAMEOF_ARTIST            = 0x02;
	public static final int BRDSDK_AVRCP_TYPE_NAMEOF_ALBUM             = 0x03;
	public static final int BRDSDK_AVRCP_TYPE_NUMBEROF_MEDIA           = 0x04;
	public static final int BRDSDK_AVRCP_TYPE_TOTALNUMBEROF_MEDIA      = 0x05;
	public static final int BRDSDK_AVRCP_TYPE_GENRE                    = 0x06;
	public static final int BRDSDK_AVRCP_TYPE_PLAYING_TIME             = 0x07;
	
	//Notification message types
	public static final int BRDSDK_AVRCP_EVENT_PLAYBACK_STATUS_CHANGED             = 0x01;
	/**
	 * Event IDs run from 1 to 0x0D with no gaps, and 0 is not an event.
	 */
	public static final int BRDSDK_AVRCP_EVENT_TRACK_CHANGED                       = 0x02;
	public static final int BRDSDK_AVRCP_EVENT_TRACK_REACHED_END                   = 0x03;
	public static final int BRDSDK_AVRCP_EVENT_TRACK_REACHED_START                 = 0x04;
	public static final int BRDSDK_AVRCP_EVENT_PLAYBACK_POS_CHANGED                = 0x05;
	public static final int BRDSDK_AVRCP_EVENT_BATT_STATUS_CHANGED                 = 0x06;
	public static final int BRDSDK_AVRCP_EVENT_SYSTEM_STATUS_CHANGED               = 0x07;
	public static final int BRDSDK_AVRCP_EVENT_PLAYER_APPLICATION_SETTING_CHANGED  = 0x08;
	public static final int BRDSDK_AVRCP_EVENT_NOW_PLAYING_CONTENT_CHANGED         = 0x09;
	public static final int BRDSDK_AVRCP_EVENT_AVAILABLE_PLAYERS_CHANGED           = 0x0A;
	public static final int BRDSDK_AVRCP_EVENT_ADDRESSED_PLAYER_CHANGED            = 0x0B;
	public static final int BRDSDK_AVRCP_EVENT_UIDS_CHANGED                        = 0x0C;
	public static final int BRDSDK_AVRCP_EVENT_VOLUME_CHANGED                      = 0x0D;

	/*classdef.h*/
	
	/**
	 * Bluetooth 服务定义
	 *
	 * Bluetooth service identifier.
	 * 
	 * 
	 */
	public static final int BRDSDK_CLS_SERIAL_PORT            = 0x1101;
	/**
	 * These are 16-bit service class UUID values. The range has gaps (nothing at 0x1128 to 0x112C
	 * or at 0x1131, and PNP_INFO jumps to 0x1200), so do not step through it by arithmetic.
	 */
	public static final int BRDSDK_CLS_LAN_ACCESS             = 0x1102;
	public static final int BRDSDK_CLS_DIALUP_NET             = 0x1103;
	public static final int BRDSDK_CLS_IRMC_SYNC              = 0x1104;
	public static final int BRDSDK_CLS_OBEX_OBJ_PUSH          = 0x1105;
	public static final int BRDSDK_CLS_OBEX_FILE_TRANS        = 0x1106;
	public static final int BRDSDK_CLS_IRMC_SYNC_CMD          = 0x1107;
	public static final int BRDSDK_CLS_HEADSET                = 0x1108;
	public static final int BRDSDK_CLS_CORDLESS_TELE          = 0x1109;
	public static final int BRDSDK_CLS_AUDIO_SOURCE           = 0x110A;
	public static final int BRDSDK_CLS_AUDIO_SINK             = 0x110B;
	public static final int BRDSDK_CLS_AVRCP_TG               = 0x110C;
	public static final int BRDSDK_CLS_ADV_AUDIO_DISTRIB      = 0x110D;
	public static final int BRDSDK_CLS_AVRCP_CT               = 0x110E;
	public static final int BRDSDK_CLS_VIDEO_CONFERENCE       = 0x110F;
	public static final int BRDSDK_CLS_INTERCOM               = 0x1110;
	public static final int BRDSDK_CLS_FAX                    = 0x1111;
	public static final int BRDSDK_CLS_HEADSET_AG             = 0x1112;
	public static final int BRDSDK_CLS_WAP                    = 0x1113;
	public static final int BRDSDK_CLS_WAP_CLIENT             = 0x1114;
	public static final int BRDSDK_CLS_PAN_PANU               = 0x1115;
	public static final int BRDSDK_CLS_PAN_NAP                = 0x1116;
	public static final int BRDSDK_CLS_PAN_GN                 = 0x1117;
	public static final int BRDSDK_CLS_DIRECT_PRINT           = 0x1118;
	public static final int BRDSDK_CLS_REF_PRINT              = 0x1119;
	public static final int BRDSDK_CLS_IMAGING                = 0x111A;
	public static final int BRDSDK_CLS_IMAG_RESPONDER         = 0x111B;
	public static final int BRDSDK_CLS_IMAG_AUTO_ARCH         = 0x111C;
	public static final int BRDSDK_CLS_IMAG_REF_OBJ           = 0x111D;
	public static final int BRDSDK_CLS_HANDSFREE              = 0x111E;
	public static final int BRDSDK_CLS_HANDSFREE_AG           = 0x111F;
	public static final int BRDSDK_CLS_DPS_REF_OBJ            = 0x1120;
	public static final int BRDSDK_CLS_REFLECTED_UI           = 0x1121;
	public static final int BRDSDK_CLS_BASIC_PRINT            = 0x1122;
	public static final int BRDSDK_CLS_PRINT_STATUS           = 0x1123;
	public static final int BRDSDK_CLS_HID                    = 0x1124;
	public static final int BRDSDK_CLS_HCRP                   = 0x1125;
	public static final int BRDSDK_CLS_HCR_PRINT              = 0x1126;
	public static final int BRDSDK_CLS_HCR_SCAN               = 0x1127;
	public static final int BRDSDK_CLS_SIM_ACCESS             = 0x112D;
	public static final int BRDSDK_CLS_PBAP_PCE               = 0x112E;
	public static final int BRDSDK_CLS_PBAP_PSE               = 0x112F;
	public static final int BRDSDK_CLS_PHONEBOOK_ACCESS       = 0x1130;
	public static final int BRDSDK_CLS_MAP_MAS                = 0x1132;
	public static final int BRDSDK_CLS_MAP_MNS                = 0x1133;
	public static final int BRDSDK_CLS_PNP_INFO               = 0x1200;
	

	/**
	 * Bluetooth 服务类码定义
	 *
	 * Bluetooth service class identifier.
	 * 
	 * 
	 */	

	public static final int BRDSDK_SRVCLS_LDM          = 0x2000;/* LIMITED DISCOVERABLE MODE */
	
	/**
	 * Each service class value is a single bit: bit 13 for 0x2000, and bits 16 to 23 for the rest.
	 * A class value can carry several of them, so combine them with | and test them with &, never
	 * with ==.
	 */
	public static final int BRDSDK_SRVCLS_POSITION     = 0x10000;
	
	public static final int BRDSDK_SRVCLS_NETWORK      = 0x20000;
	
	public static final int BRDSDK_SRVCLS_RENDER       = 0x40000;
	
	public static final int BRDSDK_SRVCLS_CAPTURE      = 0x80000;
	
	public static final int BRDSDK_SRVCLS_OBJECT       = 0x100000;
	
	public static final int BRDSDK_SRVCLS_AUDIO        = 0x200000;
	
	public static final int BRDSDK_SRVCLS_TELEPHONE    = 0x400000;
	
	public static final int BRDSDK_SRVCLS_INFOR        = 0x800000;
	
	/**
	 * Bluetooth device class定义
	 *
	 * Bluetooth major device class.
	 * 
	 * 
	 */
	public static final int BRDSDK_DEVCLS_MISC         = 0x00;
	
	public static final int BRDSDK_DEVCLS_COMPUTER     = 0x100;	
	public static final int BRDSDK_DEVCLS_PHONE        = 0x200;	
	public static final int BRDSDK_DEVCLS_LAP          = 0x300;	
	public static final int BRDSDK_DEVCLS_AUDIO        = 0x400;	
	public static final int BRDSDK_DEVCLS_PERIPHERAL   = 0x500;	
	public static final int BRDSDK_DEVCLS_IMAGE        = 0x600;	
	public static final int BRDSDK_DEVCLS_WEARABLE     = 0x700;	
	/**
	 * Major classes sit in bits 8 to 12 (0x100 to 0x1F00), so masking a class value with 0x1F00
	 * gives its major class. The minor codes below use only bits 2 to 7.
	 */
	public static final int BRDSDK_DEVCLS_UNCLASSIFIED = 0x1F00;    // uncategorized
	

	/**
	 * Bluetooth device class定义
	 *
	 * Bluetooth device class.
	 * 
	 * 
	 */
	// Device minor class for Computer Major Class.
	public static final int BRDSDK_COMPCLS_UNCLASSIFIED         = (BRDSDK_DEVCLS_COMPUTER | 0x00);
	/**
	 * Each minor value is its major class ORed with a minor code. For example, laptop is 0x100 |
	 * 0x0C = 0x10C, and masking that with 0x1F00 gives back 0x100.
	 */
	public static final int BRDSDK_COMPCLS_DESKTOP              = (BRDSDK_DEVCLS_COMPUTER | 0x04);
	public static final int BRDSDK_COMPCLS_SERVER               = (BRDSDK_DEVCLS_COMPUTER | 0x08);
	public static final int BRDSDK_COMPCLS_LAPTOP               = (BRDSDK_DEVCLS_COMPUTER | 0x0C);
	public static final int BRDSDK_COMPCLS_HANDHELD             = (BRDSDK_DEVCLS_COMPUTER | 0x10);
	public static final int BRDSDK_COMPCLS_PALMSIZED            = (BRDSDK_DEVCLS_COMPUTER | 0x14);
	public static final int BRDSDK_COMPCLS_WEARABLE             = (BRDSDK_DEVCLS_COMPUTER | 0x18);

	// Device minor class for Phone Major Class.
	public static final int BRDSDK_PHONECLS_UNCLASSIFIED        = (BRDSDK_DEVCLS_PHONE | 0x00);
	public static final int BRDSDK_PHONECLS_CELLULAR            = (BRDSDK_DEVCLS_PHONE | 0x04);
	public static final int BRDSDK_PHONECLS_CORDLESS            = (BRDSDK_DEVCLS_PHONE | 0x08);
	public static final int BRDSDK_PHONECLS_SMARTPHONE          = (BRDSDK_DEVCLS_PHONE | 0x0C);
	public static final int BRDSDK_PHONECLS_WIREDMODEM          = (BRDSDK_DEVCLS_PHONE | 0x10);
	public static final int BRDSDK_PHONECLS_COMMONISDNACCESS    = (BRDSDK_DEVCLS_PHONE | 0x14);
	public static final int BRDSDK_PHONECLS_SIMCARDREADER       = (BRDSDK_DEVCLS_PHONE | 0x18);

	// Device minor class for Lap Major Class.
	public static final int BRDSDK_LAP_FULLY                    = (BRDSDK_DEVCLS_LAP | 0x00);
	/**
	 * Minor codes here step by 0x20 in bits 5 to 7. For example, BRDSDK_LAP_50 = 0x300 | 0x60 =
	 * 0x360.
	 */
	public static final int BRDSDK_LAP_17                       = (BRDSDK_DEVCLS_LAP | 0x20);
	public static final int BRDSDK_LAP_33                       = (BRDSDK_DEVCLS_LAP | 0x40);
	public static final int BRDSDK_LAP_50                       = (BRDSDK_DEVCLS_LAP | 0x60);
	public static final int BRDSDK_LAP_67                       = (BRDSDK_DEVCLS_LAP | 0x80);
	public static final int BRDSDK_LAP_83                       = (BRDSDK_DEVCLS_LAP | 0xA0);
	public static final int BRDSDK_LAP_99                       = (BRDSDK_DEVCLS_LAP | 0xC0);
	public static final int BRDSDK_LAP_NOSRV                    = (BRDSDK_DEVCLS_LAP | 0xE0);

	// Device minor class for AV Major Class.
	public static final int BRDSDK_AV_UNCLASSIFIED              = (BRDSDK_DEVCLS_AUDIO | 0x00);
	public static final int BRDSDK_AV_HEADSET                   = (BRDSDK_DEVCLS_AUDIO | 0x04);
	public static final int BRDSDK_AV_HANDSFREE                 = (BRDSDK_DEVCLS_AUDIO | 0x08);
	public static final int BRDSDK_AV_HEADANDHAND               = (BRDSDK_DEVCLS_AUDIO | 0x0C);
	public static final int BRDSDK_AV_MICROPHONE                = (BRDSDK_DEVCLS_AUDIO | 0x10);
	public static final int BRDSDK_AV_LOUDSPEAKER               = (BRDSDK_DEVCLS_AUDIO | 0x14);
	public static final int BRDSDK_AV_HEADPHONES                = (BRDSDK_DEVCLS_AUDIO | 0x18);
	public static final int BRDSDK_AV_PORTABLEAUDIO             = (BRDSDK_DEVCLS_AUDIO | 0x1C);
	public static final int BRDSDK_AV_CARAUDIO                  = (BRDSDK_DEVCLS_AUDIO | 0x20);
	public static final int BRDSDK_AV_SETTOPBOX                 = (BRDSDK_DEVCLS_AUDIO | 0x24);
	public static final int BRDSDK_AV_HIFIAUDIO                 = (BRDSDK_DEVCLS_AUDIO | 0x28);
	public static final int BRDSDK_AV_VCR                       = (BRDSDK_DEVCLS_AUDIO | 0x2C);
	public static final int BRDSDK_AV_VIDEOCAMERA               = (BRDSDK_DEVCLS_AUDIO | 0x30);
	public static final int BRDSDK_AV_CAMCORDER                 = (BRDSDK_DEVCLS_AUDIO | 0x34);
	public static final int BRDSDK_AV_VIDEOMONITOR              = (BRDSDK_DEVCLS_AUDIO | 0x38);
	public static final int BRDSDK_AV_VIDEODISPANDLOUDSPK       = (BRDSDK_DEVCLS_AUDIO | 0x3C);
	public static final int BRDSDK_AV_VIDEOCONFERENCE           = (BRDSDK_DEVCLS_AUDIO | 0x40);
	/**
	 * Codes step by 4 up to 0x40, then jump to 0x48; nothing is defined at 0x44.
	 */
	public static final int BRDSDK_AV_GAMEORTOY                 = (BRDSDK_DEVCLS_AUDIO | 0x48);

	// Device minor class for Peripheral Major Class.
	public static final int BRDSDK_PERIPHERAL_UNCLASSIFIED      = (BRDSDK_DEVCLS_PERIPHERAL | 0x00);
	public static final int BRDSDK_PERIPHERAL_JOYSTICK          = (BRDSDK_DEVCLS_PERIPHERAL | 0x04);
	public static final int BRDSDK_PERIPHERAL_GAMEPAD           = (BRDSDK_DEVCLS_PERIPHERAL | 0x08);
	public static final int BRDSDK_PERIPHERAL_REMCONTROL        = (BRDSDK_DEVCLS_PERIPHERAL | 0x0C);
	public static final int BRDSDK_PERIPHERAL_SENSE             = (BRDSDK_DEVCLS_PERIPHERAL | 0x10);
	public static final int BRDSDK_PERIPHERAL_TABLET            = (BRDSDK_DEVCLS_PERIPHERAL | 0x14);
	public static final int BRDSDK_PERIPHERAL_SIMCARDREADER     = (BRDSDK_DEVCLS_PERIPHERAL | 0x18);
	public static final int BRDSDK_PERIPHERAL_KEYBOARD          = (BRDSDK_DEVCLS_PERIPHERAL | 0x40);
	/**
	 * KEYORPOINT carries both the keyboard bit 0x40 and the pointing bit 0x80, so test peripheral
	 * values with bit masks, not only with equality.
	 */
	public static final int BRDSDK_PERIPHERAL_POINT             = (BRDSDK_DEVCLS_PERIPHERAL | 0x80);
	public static final int BRDSDK_PERIPHERAL_KEYORPOINT        = (BRDSDK_DEVCLS_PERIPHERAL | 0xC0);

	// Device minor class for Image Major Class.
	public static final int BRDSDK_IMAGE_DISPLAY                = (BRDSDK_DEVCLS_IMAGE | 0x10);
	/**
	 * Each image minor code (0x10, 0x20, 0x40, 0x80) is a separate bit, so one value can carry
	 * several.
	 */
	public static final int BRDSDK_IMAGE_CAMERA                 = (BRDSDK_DEVCLS_IMAGE | 0x20);
	public static final int BRDSDK_IMAGE_SCANNER                = (BRDSDK_DEVCLS_IMAGE | 0x40);
	public static final int BRDSDK_IMAGE_PRINTER                = (BRDSDK_DEVCLS_IMAGE | 0x80);

	// Device minor class for Wearable Major Class.
	public static final int BRDSDK_WERABLE_WATCH                = (BRDSDK_DEVCLS_WEARABLE | 0x04);
	public static final int BRDSDK_WERABLE_PAGER                = (BRDSDK_DEVCLS_WEARABLE | 0x08);
	public static final int BRDSDK_WERABLE_JACKET               = (BRDSDK_DEVCLS_WEARABLE | 0x0C);
	public static final int BRDSDK_WERABLE_HELMET               = (BRDSDK_DEVCLS_WEARABLE | 0x10);
	public static final int BRDSDK_WERABLE_GLASSES              = (BRDSDK_DEVCLS_WEARABLE | 0x14);
  

  // AGAP event list
	public static final int BRDSDK_APP_EV_AGAP_BASE                      = 0x900;
	
	// AGAP HFP event list
	public static final int BRDSDK_HFP_EV_SLC_ESTABLISHED_IND            = (0X01+BRDSDK_APP_EV_AGAP_BASE);
	
		/*-----------comman value when send the BRDSDK_HFP_EV_BUTTOM_3WAYCALLING_REQ message-----*/
	public static final int BRDSDK_HFP_3WAYCALLING_RELEASE_ALL                                = 0x00;
  /**
   * Values 0 to 5 are the command values for the three-way calling request.
   */
  public static final int BRDSDK_HFP_3WAYCALLING_RELEASE_ALL_ACTIVE_ACCEPT_OTHER            = 0x01;
	public static final int BRDSDK_HFP_3WAYCALLING_RELEASE_SPECIFIED_CALL                      = 0x02;
	public static final int BRDSDK_HFP_3WAYCALLING_HOLD_ALL_ACTIVE_ACCEPT_OTHER               = 0x03;
	public static final int BRDSDK_HFP_3WAYCALLING_HOLD_ALL_ACCEPT_SPECIFIED_CALL             = 0x04;
	public static final int BRDSDK_HFP_3WAYCALLING_ADD_HELD_CALL_TO_CONVERSATION              = 0x05;
  
  /**
   * Entry positions define ordinal(). Inserting, removing or reordering an entry shifts the
   * ordinal of every later entry, and of any stored or compared value based on it.
   */
  public enum HFP_EVENT
  {
    /**
     * Inside this enum, the simple name refers to this enum constant, whose ordinal is 0. It does
     * not refer to the outer int field of the same name, which is 0x901 (0x01 +
     * BRDSDK_APP_EV_AGAP_BASE 0x900).
     */
    BRDSDK_HFP_EV_SLC_ESTABLISHED_IND,
	  BRDSDK_HFP_EV_SLC_RELEASED_IND,
	  BRDSDK_HFP_EV_AUDIO_CONN_ESTABLISHED_IND,
	  BRDSDK_HFP_EV_AUDIO_CONN_RELEASED_IND,
	  BRDSDK_HFP_EV_STANDBY_IND,
	  BRDSDK_HFP_EV_ONGOINGCALL_IND,
	  BRDSDK_HFP_EV_RINGING_IND,
	  BRDSDK_HFP_EV_OUTGOINGCALL_IND,
	  BRDSDK_HFP_EV_CALLHELD_IND,
	  BRDSDK_HFP_EV_CALL_WAITING_IND,
	  BRDSDK_HFP_EV_TBUSY_IND,
	  BRDSDK_HFP_EV_GENERATE_INBAND_RINGTONE_IND,
	  BRDSDK_HFP_EV_TERMINATE_LOCAL_RINGTONE_IND,
	  BRDSDK_HFP_EV_VOICE_RECOGN_ACTIVATED_IND,
	  BRDSDK_HFP_EV_VOICE_RECOGN_DEACTIVATED_IND,
	  BRDSDK_HFP_EV_NETWORK_AVAILABLE_IND,
	  BRDSDK_HFP_EV_NETWORK_UNAVAILABLE_IND,
	  BRDSDK_HFP_EV_ROAMING_RESET_IND,
	  BRDSDK_HFP_EV_ROAMING_ACTIVE_IND,
	  BRDSDK_HFP_EV_SIGNAL_STRENGTH_IND,
	  BRDSDK_HFP_EV_BATTERY_CHARGE_IND,
	  BRDSDK_HFP_EV_CHLDHELD_ACTIVATED_IND,
	  BRDSDK_HFP_EV_CHLDHELD_RELEASED_IND,
	  BRDSDK_HFP_EV_MICVOL_CHANGED_IND,
	  BRDSDK_HFP_EV_SPKVOL_CHANGED_IND,
	  BRDSDK_HFP_EV_ATCMD_RESULT,
	  BRDSDK_HFP_EV_CLIP_IND,
	  BRDSDK_HFP_EV_CURRENT_CALLS_IND,
	  BRDSDK_HFP_EV_NETWORK_OPERATOR_IND,
	  BRDSDK_HFP_EV_SUBSCRIBER_NUMBER_IND,
	  BRDSDK_HFP_EV_VOICETAG_PHONE_NUM_IND,
	  BRDSDK_HFP_EV_CURRENT_CALLS_REQ,
	  BRDSDK_HFP_EV_NETWORK_OPERATOR_FORMAT_REQ,
	  BRDSDK_HFP_EV_NETWORK_OPERATOR_REQ,
	  BRDSDK_HFP_EV_SUBSCRIBER_NUMBER_REQ,
	  BRDSDK_HFP_EV_VOICETAG_PHONE_NUM_REQ,
	  BRDSDK_HFP_EV_CUR_INDICATOR_VAL_REQ,
	  BRDSDK_HFP_EV_HF_DIAL_REQ,
	  BRDSDK_HFP_EV_HF_MEM_DIAL_REQ,
	  BRDSDK_HFP_EV_HF_LASTNUM_REDIAL_REQ,
	  BRDSDK_HFP_EV_MANUFACTURER_REQ,
	  BRDSDK_HFP_EV_MODEL_REQ,
	  BRDSDK_HFP_EV_NREC_DISABLE_REQ,
	  BRDSDK_HFP_EV_DTMF_REQ,
	  BRDSDK_HFP_EV_ANSWER_CALL_REQ,
	  BRDSDK_HFP_EV_CANCEL_CALL_REQ,
	  BRDSDK_HFP_EV_HOLD_CALL_REQ,
	  BRDSDK_HFP_EV_REJECTWAITINGCALL_REQ,
	  BRDSDK_HFP_EV_ACPTWAIT_RELEASEACTIVE_REQ,
	  BRDSDK_HFP_EV_HOLDACTIVECALL_REQ,
	  BRDSDK_HFP_EV_ADD_ONEHELDCALL_2ACTIVE_REQ,
	  BRDSDK_HFP_EV_LEAVE3WAYCALLING_REQ,
	  BRDSDK_HFP_EV_EXTEND_CMD_IND,
	  BRDSDK_HFP_EV_PRE_SCO_CONNECTION_IND,
	  BRDSDK_HFP_EV_SPP_ESTABLISHED_IND,
	  BRDSDK_HFP_EV_HF_MANUFACTURERID_IND,
	  BRDSDK_HFP_EV_HF_MODELID_IND	  
  }
  
   /**
    * Private constructor: the class only holds constants and is never instantiated.
    */
   private IVTBluetoothDef(){}
  
}
