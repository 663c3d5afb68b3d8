/*
 * Tests the push and analytics setup by reading the fields that UMConfigure, MobclickAgent and
 * PushAgent expose. Messages are injected with deliver and click, and posted notifications are
 * counted on Robolectric's shadow NotificationManager. Hooks are registered with
 * umengRegisterPush, and their return value or call decides what each message does.
 */
package uni.UNI08D0E81

import android.app.NotificationManager
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.jtfUmeng.UmengMsg
import uts.sdk.modules.jtfUmeng.UmengMsgHandle
import uts.sdk.modules.jtfUmeng.umengRegisterPush

class UmengTest : PhoneTest() {
    /**
     * Counts the notifications posted so far through Robolectric's shadow of the app's
     * NotificationManager.
     */
    private val notificationCount get() = shadowOf(UTSAndroid.getAppContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size

    /**
     * Builds a message with content 内容, custom text custom and extra k=v; a null title makes a
     * pass-through message.
     */
    private fun message(title: String?) = UMessage(title, "内容", "custom", mutableMapOf("k" to "v"))

    @Test
    fun consentInitialisesTheSdkAndRegistersForPush() {
        // Before consent only pre-init has run with the app key, and no device token exists.
        assertEquals(AppConfig.umengAppKey, UMConfigure.preInitKey)
        assertNull(UMConfigure.initKey)
        assertNull(PushAgent.getInstance(phone.activity)!!.deviceToken)
        phone.tap("同意")
        // Consent runs full init with the key and channel, sets automatic page mode and gets a
        // 44-character device token.
        assertEquals(AppConfig.umengAppKey, UMConfigure.initKey)
        assertEquals(AppConfig.umengChannel, UMConfigure.channel)
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode)
        assertEquals(44, PushAgent.getInstance(phone.activity)!!.deviceToken!!.length)
        // Quitting kills the analytics agent, and a new phone is made so stopPhone still has one
        // to quit.
        phone.quit()
        assertTrue(MobclickAgent.killed)
        phone = host.Phone(server.baseUrl)
    }

    @Test
    fun notificationMessagesReachTheHookWhichDecidesOnTheNotification() {
        phone.tap("同意")
        val agent = PushAgent.getInstance(phone.activity)!!
        agent.deliver(message("有新消息"))
        // With no hook registered, the message is posted as a notification.
        assertEquals(1, notificationCount)
        val seen = ArrayList<UmengMsg>()
        var show = false
        // The hook sees each message, and its return value decides whether a notification is
        // posted.
        umengRegisterPush(UmengMsgHandle(dealWithNotificationMessage = fun(m: UmengMsg): Boolean {
            seen.add(m)
            return show
        }), null, io.dcloud.uts._uO())
        agent.deliver(message("不显示"))
        assertEquals(1, notificationCount)
        show = true
        agent.deliver(message("显示"))
        assertEquals(2, notificationCount)
        assertEquals(listOf("不显示", "显示"), seen.map { it.title })
        // The hook receives the message's title, custom text and extra map.
        assertEquals("v", seen[0].extra!!.getString("k"))
        assertEquals("custom", seen[0].custom)
    }

    @Test
    fun passThroughMessagesAndClicksReachTheirHooks() {
        phone.tap("同意")
        val custom = ArrayList<UmengMsg>()
        val clicks = ArrayList<UmengMsg>()
        umengRegisterPush(UmengMsgHandle(dealWithCustomMessage = fun(m: UmengMsg) { custom.add(m) }, notificationClickCustomerHandler = fun(m: UmengMsg) { clicks.add(m) }), null, io.dcloud.uts._uO())
        val agent = PushAgent.getInstance(phone.activity)!!
        // A message without a title goes only to the custom-message hook and posts nothing.
        agent.deliver(message(null))
        assertEquals(0, notificationCount)
        assertEquals("内容", custom.single().content)
        // A click reaches the click hook along with the extra map.
        agent.click(message("点我"))
        assertEquals("v", clicks.single().extra!!.getString("k"))
    }
}
