/*
 * Client for a band that runs each operation through a ServiceConnector bound to
 * LDDeviceOperatorServices. Each public method builds a BandCommand, converts it to a Message,
 * passes it to service.sendMessage, gives the reply Message back to the command and then returns
 * the command's result. connect binds the service and must succeed before other calls can reach
 * the band. The static callback and dataListener fields are shared with the broadcast receivers,
 * which report connection results and band data outside the call that started them.
 */
package com.landicorp.android.landibandb3sdk;

import android.content.Context;
import android.os.Message;

import com.landicorp.android.landibandb3sdk.bean.LDDeviceInfo;
import com.landicorp.android.landibandb3sdk.bean.LDSleepRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;
import com.landicorp.android.landibandb3sdk.bean.LDStepSize;
import com.landicorp.android.landibandb3sdk.services.BandCommand;
import com.landicorp.android.landibandb3sdk.services.ConnectCommand;
import com.landicorp.android.landibandb3sdk.services.FindDeviceCommand;
import com.landicorp.android.landibandb3sdk.services.GetBatteryCommand;
import com.landicorp.android.landibandb3sdk.services.GetCurrentSleepRecordCommand;
import com.landicorp.android.landibandb3sdk.services.GetCurrentSportRecordCommand;
import com.landicorp.android.landibandb3sdk.services.GetDeviceInfoCommand;
import com.landicorp.android.landibandb3sdk.services.GetHeartRateCommand;
import com.landicorp.android.landibandb3sdk.services.GetHistorySleepRecordCommand;
import com.landicorp.android.landibandb3sdk.services.GetHistorySportRecordCommand;
import com.landicorp.android.landibandb3sdk.services.GetSleepTagsCommand;
import com.landicorp.android.landibandb3sdk.services.GetSportGoalsCommand;
import com.landicorp.android.landibandb3sdk.services.GetSportTagsCommand;
import com.landicorp.android.landibandb3sdk.services.GetStepSizeCommand;
import com.landicorp.android.landibandb3sdk.services.LDDeviceOperatorServices;
import com.landicorp.android.landibandb3sdk.services.ServiceConnector;
import com.landicorp.android.landibandb3sdk.services.SetDateCommand;
import com.landicorp.android.landibandb3sdk.services.SetSportGoalsCommand;
import com.landicorp.android.landibandb3sdk.services.SyncCommand;
import com.landicorp.lklB3.BandDataListener;
import com.landicorp.lklB3.ConnectCallback;

import java.util.Date;

/**
 * 提供给上层业务使用的调用类，和服务的交互都在具体的命令类中实现。
 */
public class BandClient {
    private ServiceConnector service;
    private Context context;
    /**
     * Static, so it is shared by every BandClient: each connect call replaces it, and
     * LDRemoteBLEStateReceiver reads it to report connection results.
     */
    public static ConnectCallback callback;
    /**
     * Static and read by LDBandDataReceiver; while it is null, step and health broadcasts are
     * dropped.
     */
    public static BandDataListener dataListener;

    public BandClient(Context context){
        // Keeps the application context, not the caller's, so the client does not hold an Activity
        // alive.
        this.context = context.getApplicationContext();
        service = new ServiceConnector(this.context, LDDeviceOperatorServices.class);
    }

    /**
     * Returns false without sending when the command is not ready; otherwise the reply is stored
     * on the command. Every caller here ignores the flag, so getResult is still called on a
     * command that got no reply.
     */
    private boolean processOperation(BandCommand command) {
        if(!command.isReady()){
            return false;
        }
        Message msg = command.toMessage();
        Message outMsg = service.sendMessage(msg);
        command.setResponse(outMsg);
        return true;
    }
    /**
     * The callback is stored before binding so onConnectFailed can use it. Binding alone does not
     * report success: the final result comes later through LDRemoteBLEStateReceiver, after the
     * ConnectCommand is handled.
     */
    public void connect(final String address, ConnectCallback callbackClient){
        callback = callbackClient;
        service.bindService(new ServiceConnector.ConnectListener() {

            @Override
            public void onConnected() {
                ConnectCommand cnnectCmd = new ConnectCommand();
                cnnectCmd.setAddress(address);
                processOperation(cnnectCmd);
            }

            @Override
            public void onConnectFailed() {
                if (callback != null) {
                    // 0xFF marks a failure to bind the service, apart from the 0 to 6 codes sent
                    // by LDRemoteBLEStateReceiver.
                    callback.onConnectResult(false, 0xFF);
                }
            }
        });
    }

    public void requestSync(){
        BandCommand syncCommand = new SyncCommand();
        processOperation(syncCommand);
    }

    /**
     * The raw buffer is passed through a FindDeviceCommand unchanged; nothing is returned or
     * checked.
     */
    public void sendData(byte[] buffer){
        FindDeviceCommand cmd = new FindDeviceCommand();
        cmd.setData(buffer);
        processOperation(cmd);
    }

    public int getBatteryLevel() {
        GetBatteryCommand command = new GetBatteryCommand();
        processOperation(command);
        return command.getResult();
    }

    public LDSleepRecord getSleepRecord() {

        GetCurrentSleepRecordCommand command = new GetCurrentSleepRecordCommand();
        processOperation(command);
        return command.getResult();
    }

    public LDSportRecord getSportRecord() {
        GetCurrentSportRecordCommand command = new GetCurrentSportRecordCommand();
        processOperation(command);
        return command.getResult();
    }

    public LDDeviceInfo getDeviceInfo() {
        GetDeviceInfoCommand command = new GetDeviceInfoCommand();
        processOperation(command);
        return command.getResult();
    }

    public byte[] readRawData() {
        GetSleepTagsCommand command = new GetSleepTagsCommand();
        processOperation(command);
        return command.getResult();
    }

    public byte[] readCustomData() {
        GetSportTagsCommand command = new GetSportTagsCommand();
        processOperation(command);
        return command.getResult();
    }

    public int getHealthValue() {
        GetHeartRateCommand command = new GetHeartRateCommand();
        processOperation(command);
        return command.getResult();
    }

    /**
     * The index is not range-checked here; it is set on the command before sending.
     */
    public LDSleepRecord getSleepRecordByIndex(int index) {
        GetHistorySleepRecordCommand command = new GetHistorySleepRecordCommand();
        command.setIndex(index);
        processOperation(command);
        return command.getResult();
    }

    public LDSportRecord getSportRecordByIndex(int index) {
        GetHistorySportRecordCommand command = new GetHistorySportRecordCommand();
        command.setIndex(index);
        processOperation(command);
        return command.getResult();
    }

    /**
     * Returns the result of a GetSportGoalsCommand.
     */
    public int getRecordCount() {
        GetSportGoalsCommand command = new GetSportGoalsCommand();
        processOperation(command);
        return command.getResult();
    }

    public LDStepSize getStepSize() {
        GetStepSizeCommand command = new GetStepSizeCommand();
        processOperation(command);
        return command.getResult();
    }

    /**
     * The goal is not range-checked before sending, and no result is returned.
     */
    public void setStepGoal(int goal) {
        SetSportGoalsCommand command = new SetSportGoalsCommand();
        command.setGoal(goal);
        processOperation(command);
    }

    /**
     * The Date is stored on the command and sent; whether it went through is not reported.
     */
    public void setDeviceTime(Date date) {
        SetDateCommand command = new SetDateCommand();
        command.setDate(date);
        processOperation(command);
    }
}
