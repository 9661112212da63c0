package cn.zhui.push;

import cn.zhui.client2720512.CheckNewService;

/**
 * Push service of the chat model "socket". The server keeps no push socket here, so it checks for
 * new messages as CheckNewService does.
 */
public class TuisongService extends CheckNewService {
}
