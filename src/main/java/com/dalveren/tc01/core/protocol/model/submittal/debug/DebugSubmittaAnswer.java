package com.dalveren.tc01.core.protocol.model.submittal.debug;

import com.dalveren.tc01.core.protocol.model.BaseAnswer;

/**
 * @Description:调试上报应答
 */

public class DebugSubmittaAnswer extends BaseAnswer {

}
