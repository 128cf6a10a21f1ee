/*
 * Drives the AVTransport service of a UPnP media renderer through Cling. Each public method takes
 * the running AndroidUpnpService, a target Device and a listener. It finds the device's
 * AVTransport service, wraps one transport command or query in an anonymous callback, and hands it
 * to the service's control point. The result comes back later through MyClingToolListern, packed
 * into a fresh DlnaRemoteExecuteResponse whose handle result type is one of the integer codes
 * declared below. The methods keep no state between calls, so each call stands alone.
 */
package org.fourthline.cling.demo.android.browser;

import android.content.Context;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceId;
import org.teleal.cling.support.avtransport.callback.GetMediaInfo;
import org.teleal.cling.support.avtransport.callback.GetPositionInfo;
import org.teleal.cling.support.avtransport.callback.GetTransportInfo;
import org.teleal.cling.support.avtransport.callback.Pause;
import org.teleal.cling.support.avtransport.callback.Play;
import org.teleal.cling.support.avtransport.callback.Seek;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.avtransport.callback.Stop;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.SeekMode;
import org.teleal.cling.support.model.TransportInfo;

public class MyClingTool {
	
	/**
	 * Every action in the class reports through these two shared calls, so a listener used for
	 * several actions must read the response's handle result type to know which action answered.
	 */
	public static interface MyClingToolListern{
		public void onFailure(DlnaRemoteExecuteResponse response);
		public void onSuccess(DlnaRemoteExecuteResponse response);
	}

	private Context mContext;
	/**
	 * Result codes come in pairs per action, with success even and failure one above it. For
	 * example, play reports 2 on success and 3 on failure, and GetDmrTransportInfo reports 14 or
	 * 15.
	 */
	public static final int mediaRemendersetAVTransportURISuccess = 0;
	public static final int mediaRemendersetAVTransportURIFailure = 1;
	
	public static final int mediaRemenderplaySuccess = 2;
	public static final int mediaRemenderplayFailure = 3;
	
	
	public static final int mediaRenderpauseSuccess = 4;
	public static final int mediaRenderpauseFailure = 5;
	
	/**
	 * Both mediaRenderSeek overloads report with 6 and 7, so the code alone does not tell a
	 * listener which overload ran.
	 */
	public static final int mediaRenderSeekSuccess = 6;
	public static final int mediaRenderSeekFailure = 7;
	
	public static final int mediaRemenderstopSuccess = 8;
	public static final int mediaRemenderstopFailure = 9;
	
	public static final int GetMediaInfoSuccess = 10;
	public static final int GetMediaInfoFailure  = 11;
	
	public static final int GetPositionInfoSuccess = 12;
	public static final int GetPositionInfoFailure = 13;
	
	public static final int GetDmrTransportInfoSuccess = 14;
	public static final int GetDmrTransportInfoFailure = 15;
	
	public MyClingTool(Context mContext){
		this.mContext = mContext;
	}
	/**
	 * Asks the renderer to take uri, described by metaData, as its current media. The call returns
	 * at once, and listern hears the outcome only after the control point has run the action. With
	 * a null device nothing is sent and no listener method fires.
	 */
	public void mediaRemendersetAVTransportURI(final AndroidUpnpService service,Device device,final String uri,final String metaData,final String title,final MyClingToolListern listern){
		if (device!=null) {
			// One response object per call, captured by the callback, so results from overlapping
			// calls never share an object.
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			SetAVTransportURI mSetAVTransportURI = null;
			// Looked up by the service id "AVTransport". Any exception raised while the action is
			// built from this lookup or submitted lands in the catch below and is reported as a
			// failure.
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				mSetAVTransportURI = new SetAVTransportURI(mservice, uri, metaData) {

					@Override
					public void failure(ActionInvocation arg0, UpnpResponse operation, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRemendersetAVTransportURIFailure);
							clingResponse.setOperation(operation);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}					
					}

					@Override
					public void success(ActionInvocation invocation) {
						// The superclass's success runs before the listener is told. Only the
						// result type is set, since this command returns no payload.
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRemendersetAVTransportURISuccess);
							listern.onSuccess(clingResponse);
						}
					}				
				};
				
				// Submits the action, and the failure or success override runs once a reply
				// arrives, after this method has returned.
				service.getControlPoint().execute(mSetAVTransportURI);
			} catch (Exception e) {
				// Covers exceptions thrown while the action was being built or submitted, before
				// any reply. Operation stays unset on this path, and the error text is the
				// exception's message, which can be null.
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRemendersetAVTransportURIFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
			
		}
	}
	
	/**
	 * Starts playback of whatever media the renderer holds, reporting 2 or 3. It uses the same
	 * null-device, lookup and error path as mediaRemendersetAVTransportURI.
	 */
	public void mediaRemenderplay(final AndroidUpnpService service,Device device ,final MyClingToolListern listern){
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			Play play = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				play = new Play(mservice) {
					
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							// Failure carries the UPnP response and message, while success below
							// carries only the code.
							clingResponse.setHandleResultType(mediaRemenderplayFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}						
					}
					
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRemenderplaySuccess);
							listern.onSuccess(clingResponse);
						}
						
					}
				};
				service.getControlPoint().execute(play);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRemenderplayFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}	
			}
		}
	}
	
	/**
	 * Pauses playback and reports 4 or 5. It follows the same submit-then-callback flow as the
	 * other transport commands.
	 */
	public void mediaRenderpause(final AndroidUpnpService service,Device device,final MyClingToolListern listern){		
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			Pause pause = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			
			try {
				pause = new Pause(mservice) {
					
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderpauseFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}						
					}
					
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderpauseSuccess);
							listern.onSuccess(clingResponse);
						}
						
					}
				};
				service.getControlPoint().execute(pause);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRenderpauseFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
		}
	}
	
	/**
	 * Moves the play position. Seekmode decides how target is read; for example, a relative-time
	 * mode takes a target such as 00:01:30.
	 */
	public void mediaRenderSeek(final AndroidUpnpService service,Device device,final SeekMode seekmode,final String target,final MyClingToolListern listern){		
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			Seek seek = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				// Seekmode and target are passed unchanged to the action, so their format must
				// already match what the renderer expects.
				seek = new Seek(mservice ,seekmode,target) {
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderSeekFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}						
					}
					
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderSeekSuccess);
							listern.onSuccess(clingResponse);
						}				
					}
				};
				service.getControlPoint().execute(seek);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRenderSeekFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
			
		}
	}
	
	/**
	 * Same as the overload above, except that the seek mode is left to the single-target Seek
	 * constructor.
	 */
	public void mediaRenderSeek(final AndroidUpnpService service,Device device,final String target,final MyClingToolListern listern){		
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			Seek seek = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				// Only target is passed here, so a caller that needs a specific mode must use the
				// three-argument overload.
				seek = new Seek(mservice ,target) {
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderSeekFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}					
					}
					
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRenderSeekSuccess);
							listern.onSuccess(clingResponse);
						}
					}
				};
				service.getControlPoint().execute(seek);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRenderSeekFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
			
		}
	}
	
	/**
	 * Stops playback and reports 8 or 9. A null device again sends nothing and leaves the listener
	 * uncalled.
	 */
	public void mediaRemenderstop(final AndroidUpnpService service,final Device device,final MyClingToolListern listern){
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			Stop stop = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				stop = new Stop(mservice) {
					
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRemenderstopFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}						
					}
					
					@Override
					public void success(ActionInvocation invocation) {
						super.success(invocation);
						if (listern!=null) {
							clingResponse.setHandleResultType(mediaRemenderstopSuccess);
							listern.onSuccess(clingResponse);
						}			
					}
				};
				service.getControlPoint().execute(stop);	
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(mediaRemenderstopFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
		}
	}
	
	public void setvolume(final AndroidUpnpService service,final Device device ,final int volume,final MyClingToolListern listern){

	}
	
	public void getvolume(final AndroidUpnpService service,final Device device ,final int volume,final MyClingToolListern listern){
		 		
	}
	
	public void getmute(final AndroidUpnpService service,Device device,final MyClingToolListern listern){
	}
	
	public void setmute(final AndroidUpnpService service,final Device device,final int mute,final MyClingToolListern listern){
		
	}
	
	public void MeidaSubscription(final AndroidUpnpService service,Device<?, ?, ?> device,final MyClingToolListern listern){
	}
	
	/**
	 * Queries the renderer's current media. Unlike the commands above, success is reported from
	 * received, which gets the parsed reply.
	 */
	public void GetMediaInfo(final AndroidUpnpService service,Device device,final MyClingToolListern listern){
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			GetMediaInfo getMediaInfo = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				getMediaInfo = new GetMediaInfo(mservice){
					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetMediaInfoFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}
					}
					@Override
					public void received(ActionInvocation arg0,MediaInfo mediaInfo) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetMediaInfoSuccess);
							clingResponse.setMediaInfo(mediaInfo);
							listern.onSuccess(clingResponse);
						}						
					}
				};
				// The reply is asynchronous, so the media info is not available when this method
				// returns.
				service.getControlPoint().execute(getMediaInfo);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(GetMediaInfoFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
		}
	}
	
	/**
	 * Queries the current play position and reports 12 or 13. On success the PositionInfo is
	 * attached to the response.
	 */
	public void GetPositionInfo(final AndroidUpnpService service,Device device,final MyClingToolListern listern){
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			GetPositionInfo getPositionInfo = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				getPositionInfo = new GetPositionInfo(mservice){

					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetPositionInfoFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}
					}

					@Override
					public void received(ActionInvocation arg0,
							PositionInfo positionInfo) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetPositionInfoSuccess);
							// Set before the callback, so the listener never sees a success code
							// without its payload.
							clingResponse.setPositionInfo(positionInfo);
							listern.onSuccess(clingResponse);
						}						
					}
				};
				service.getControlPoint().execute(getPositionInfo);
			} catch (Exception e) {
				if (listern!=null) {
					clingResponse.setHandleResultType(GetPositionInfoFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
		}
	}
	
	/**
	 * Queries the renderer's transport state and reports 14 or 15. On success the TransportInfo is
	 * attached to the response.
	 */
	public void GetDmrTransportInfo(final AndroidUpnpService service,Device device,final MyClingToolListern listern){
		if (device!=null) {
			final DlnaRemoteExecuteResponse clingResponse = new DlnaRemoteExecuteResponse();
			GetTransportInfo getTransportInfo = null;
			Service mservice = device.findService(new UDAServiceId("AVTransport"));
			try {
				getTransportInfo = new GetTransportInfo(mservice) {

					@Override
					public void failure(ActionInvocation arg0, UpnpResponse upnpResponse, String msg) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetDmrTransportInfoFailure);
							clingResponse.setOperation(upnpResponse);
							clingResponse.setErrorMsg(msg);
							listern.onFailure(clingResponse);
						}
					}

					@Override
					public void received(ActionInvocation arg0, TransportInfo transportInfo) {
						if (listern!=null) {
							clingResponse.setHandleResultType(GetDmrTransportInfoSuccess);
							clingResponse.setTransportInfo(transportInfo);
							listern.onSuccess(clingResponse);
						}						
					}
				};
				service.getControlPoint().execute(getTransportInfo);
			} catch (Exception e) {
				// As in the other methods, exceptions caught here come from building or submitting
				// the action, never from the renderer's answer.
				if (listern!=null) {
					clingResponse.setHandleResultType(GetDmrTransportInfoFailure);
					clingResponse.setErrorMsg(e.getMessage());
					listern.onFailure(clingResponse);
				}
			}
		}
	}

}
