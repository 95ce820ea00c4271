/*
 * Runs account actions (log in, register, delete account and change password) on the network
 * executor. Each action posts the server's response to its own LiveData. Login and deletion also
 * update what PrefsHelper keeps locally, and they do it only on success and before posting. An
 * observer that reacts to the result therefore already sees the new stored state.
 */
package com.solneto.xbqcore.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ChangePasswordDto;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;

import unnamed.PrefsHelper;

public class UserViewModel extends BaseViewModel {

    public final MutableLiveData<DataResponse<LoginVO>> loginResult = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse> deleteResult = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse> registerResult = new MutableLiveData<>();

    public final MutableLiveData<ApiResponse> changePasswordResult = new MutableLiveData<>();

    /**
     * The local login info is cleared only when the server confirms deletion, so a wrong password
     * leaves the session stored.
     */
    private void deleteAccount(String password) {

        DeleteUserBySelfDto dto = new DeleteUserBySelfDto(password);
        ApiResponse result = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
        if (result.success()) {
            PrefsHelper.clearLoginInfo();
        }
        deleteResult.postValue(result);
    }

    private void login(String username, String password) {
        // Login sends the same username and password DTO that registration uses.
        RegisterUserDto dto = new RegisterUserDto(username, password);
        DataResponse<LoginVO> result = HttpUtils.getService(CommonApiService.class).login(dto);
        if (result.success()) {
            // Saved before posting so an observer reading prefs on success finds the new account
            // and login data.
            PrefsHelper.saveAccount(username, password);
            PrefsHelper.saveLoginVO(result.getData());
        }

        loginResult.postValue(result);
    }

    private void register(String username, String password) {
        RegisterUserDto dto = new RegisterUserDto(username, password);
        // Registration stores nothing locally. A session exists only after a separate login.
        ApiResponse result = HttpUtils.getService(CommonApiService.class).register(dto);
        registerResult.postValue(result);
    }

    // ======== 页面/组件可单独调用的方法 =========
    public void requestDeleteAccount(String password) {
        AppExecutors.runNetworkIO(() -> deleteAccount(password));
    }

    public void requestLogin(String username, String password) {
        AppExecutors.runNetworkIO(() -> login(username, password));
    }

    public void requestRegister(String username, String password) {
        AppExecutors.runNetworkIO(() -> register(username, password));
    }

    public void requestChangePassword(String oldPassword, String newPassword) {
        // The response is posted straight to changePasswordResult, and nothing stored through
        // PrefsHelper is changed here.
        AppExecutors.runNetworkIO(() -> changePasswordResult.postValue(HttpUtils.getService(CommonApiService.class)
                .changePassword(new ChangePasswordDto(oldPassword, newPassword))));
    }
}
