package com.dalveren.tc01.core.protocol.model.submittal.basic;

import com.dalveren.tc01.core.protocol.model.BaseAnswer;

/**
 * @Description:基础上报执行应答
 */

public class BasicSubmittaAnswer extends BaseAnswer {

}
