/*
 * Sends a text to a mobile number, either by opening a messaging app with the number and body
 * filled in or by sending it in the background through SmsManager. sendSMS tries a generic smsto
 * intent, then the Google Messages package, and only then SmsManager when SEND_SMS is granted.
 * sendSMSDirect goes straight to SmsManager. Both report through SMSResult, turning caught
 * exceptions into Failure.
 */
package au.com.norrilia.dvtta.services

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.SmsManager
import android.util.Log
import androidx.core.content.ContextCompat

class SMSService(private val context: Context) {
    
    companion object {
        private const val TAG = "SMSService"
    }
    
    /**
     * Success names the path that handled the message; Failure holds a reason, with the exception
     * message appended when one was caught.
     */
    sealed class SMSResult {
        data class Success(val message: String) : SMSResult()
        data class Failure(val reason: String) : SMSResult()
    }
    
    // Callback for permission requests
    var onPermissionRequest: (() -> Unit)? = null
    
    fun sendSMS(mobileNumber: String, message: String): SMSResult {
        return try {
            if (mobileNumber.isBlank()) {
                Log.e(TAG, "Mobile number is blank")
                return SMSResult.Failure("Mobile number cannot be empty")
            }
            
            // Clean the mobile number - remove whitespace
            val cleanMobileNumber = mobileNumber.replace("\\s".toRegex(), "")
            
            if (cleanMobileNumber.isBlank()) {
                Log.e(TAG, "Mobile number is blank after cleaning")
                return SMSResult.Failure("Mobile number cannot be empty")
            }
            
            if (message.isBlank()) {
                Log.e(TAG, "Message is blank")
                return SMSResult.Failure("Message cannot be empty")
            }
            
            // First try: Use Intent.ACTION_VIEW with sms_body extra
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // For example, "0412 345 678" becomes smsto:0412345678; sms_body only prefills the
                // text, so Success here means an app was opened, not that the message was sent.
                data = Uri.parse("smsto:$cleanMobileNumber")
                putExtra("sms_body", message)
            }
            // Checking first avoids the ActivityNotFoundException that startActivity throws when
            // no activity matches.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                SMSResult.Success("SMS successfully (1)")
            } else {
                // Second try: Fallback to Google Messenger
                Log.d(TAG, "No generic SMS app found, trying Google Messenger")
                // This intent is pinned to the Google Messages package, so startActivity throws if
                // that app is absent, which moves control to the SmsManager branch.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:$cleanMobileNumber")
                    putExtra("sms_body", message)
                    setPackage("com.google.android.apps.messaging")
                }
                
                try {
                    context.startActivity(intent)
                    SMSResult.Success("Google Messenger opened successfully (2)")
                } catch (e: Exception) {
                    // Last resort: Try SMSManager for background SMS sending
                    Log.e(TAG, "Google Messenger not available, trying SMSManager", e)
                    // Background sending needs the SEND_SMS runtime grant; without it
                    // sendTextMessage would throw a SecurityException.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            val smsManager = SmsManager.getDefault()
                            // With null sent and delivery intents, nothing reports whether the
                            // message actually left, so Success only means the call returned
                            // without throwing.
                            smsManager.sendTextMessage(cleanMobileNumber, null, message, null, null)
                            Log.d(TAG, "SMS sent successfully via SMSManager")
                            SMSResult.Success("SMS sent successfully via SMSManager")
                        } catch (smsException: Exception) {
                            Log.e(TAG, "SMSManager failed", smsException)
                            SMSResult.Failure("SMS sending failed: ${smsException.message}")
                        }
                    } else {
                        Log.e(TAG, "SMS permission not granted, requesting permission")
                        // If onPermissionRequest is null, nothing is invoked and the same Failure
                        // is still returned.
                        onPermissionRequest?.invoke()
                        SMSResult.Failure("SMS permission not granted. Permission request initiated.")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from any earlier step reach callers as a Failure rather than propagating.
            Log.e(TAG, "Error sending SMS", e)
            SMSResult.Failure("Error sending SMS: ${e.message}")
        }
    }
    
    /**
     * Lets a caller check the grant before choosing sendSMSDirect or requesting permission.
     */
    fun hasSMSPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }
    
    // Alternative method to send SMS directly using SMSManager (for background sending)
    fun sendSMSDirect(mobileNumber: String, message: String): SMSResult {
        // Unlike sendSMS, this never opens an app or invokes onPermissionRequest; a missing grant
        // simply yields Failure.
        return try {
            val cleanMobileNumber = mobileNumber.replace("\\s".toRegex(), "")
            
            // A whitespace-only number such as " \t" is empty after cleaning and fails here.
            if (cleanMobileNumber.isBlank()) {
                return SMSResult.Failure("Mobile number cannot be empty")
            }
            
            if (message.isBlank()) {
                return SMSResult.Failure("Message cannot be empty")
            }
            
            // Check if we have SMS permission
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                val smsManager = SmsManager.getDefault()
                smsManager.sendTextMessage(cleanMobileNumber, null, message, null, null)
                Log.d(TAG, "SMS sent successfully via SMSManager")
                SMSResult.Success("SMS sent successfully via SMSManager")
            } else {
                SMSResult.Failure("SMS permission not granted")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error sending SMS directly", e)
            SMSResult.Failure("Error sending SMS: ${e.message}")
        }
    }
}
