package com.business.model.pushModel;

import com.business.model.userModel.UserModel;

/**
 * The push service's model; pushes are parsed by the app itself.
 */
public class PushModel extends UserModel {
}
