/*
 * Builds the list of shortcut entries for a pressed launcher item. buildShortcuts chooses at most
 * one item-specific group, by the item's class first and then by its type or activity class name.
 * It then adds the details, rename and change-icon entries to every item except the smart-boost
 * and settings types. The calendar, alarm, SMS, call and starred-contact groups read content
 * providers and turn each returned row into an entry. A null cursor or a read failure keeps the
 * entries added before it. Entries return in a raw ArrayList in insertion order.
 */
package com.syrorel.ilauncher;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.view.AppItem;
import com.dranelio.applelauncher.view.CalendarAppItem;
import com.dranelio.applelauncher.view.ClockAppItem;

import java.util.ArrayList;

/**
 * Stateless: every method is static and fills the list it is given.
 */
public class ShortcutFactory {
	
	// builds the 3D touch shortcut entries for the given item
	public static ArrayList buildShortcuts(Context context, AppItem appItem){
		ArrayList shortcutsList = new ArrayList();
		
		// Only the first matching branch adds a group. Calendar and clock items are matched by
		// class before their info type is read, and the contacts app is matched by its exact
		// activity class name.
		if (appItem instanceof CalendarAppItem) {
		    addCalendarShortcuts(context, appItem, shortcutsList);
		} else if (appItem instanceof ClockAppItem) {
	        addAlarmShortcuts(context, appItem, shortcutsList);
		}else if(appItem.getItemInfo().itemType == AppInfo.TYPE_SMART_BOOST){
			addSmartBoostShortcut(context, appItem, shortcutsList);
		}else if(appItem.getItemInfo().itemType == AppInfo.TYPE_SETTINGS){
			addHomeShortcuts(context, appItem, shortcutsList);
		}else if(appItem.getItemInfo().itemType == AppInfo.TYPE_SMS){
			addSmsShortcuts(context, appItem, shortcutsList);
		}else if(appItem.getItemInfo().itemType == AppInfo.TYPE_PHONE){
			addCallShortcuts(context, appItem, shortcutsList);
		}else if(appItem.getItemInfo().className.equals("com.android.contacts.activities.PeopleActivity")){
			// contact app, add stared contact shortcuts
			addStarredContactShortcuts(context, appItem, shortcutsList);
		}
		
		// Smart-boost and settings items get only their own group. Every other item, even one that
		// matched no group, also gets the three app entries. For example, a phone item yields up
		// to four call-log entries, then details, rename and change icon.
		if(appItem.getItemInfo().itemType != AppInfo.TYPE_SMART_BOOST && appItem.getItemInfo().itemType != AppInfo.TYPE_SETTINGS){
			addAppShortcuts(context, appItem, shortcutsList);
		}
		return shortcutsList;
	}
	
	/**
	 * These three entries act on the pressed app itself, so none of them carries a phone number.
	 */
	private static void addAppShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
		shortcutsList.add(new AppDetailsShortcut(context, 
                appItem, 
                R.drawable.tm_icon_app_detail, 
                context.getString(R.string.app_detail), null));
		
		shortcutsList.add(new RenameAppShortcut(context, 
                appItem, 
                R.drawable.tm_icon_change_name, 
                context.getString(R.string.app_rename), null));
		
		shortcutsList.add(new ChangeIconShortcut(context, 
                appItem, 
                R.drawable.tm_icon_wallpaper, 
                context.getString(R.string.change_icon), null));
	}
	
	private static void addCalendarShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
	    
	    //  add new event
	       shortcutsList.add(new AddEventShortcut(context, 
	                                              appItem, 
	                                              R.drawable.tm_icon_add_content, 
	                                              context.getString(R.string.add_day_plan), null));
	    
    	// add recent events
    	ContentResolver cr = context.getContentResolver();
    	// Keeps events whose start time, in epoch milliseconds, is at or after the moment of the
    	// query.
    	String selection = "(dtstart >= " + System.currentTimeMillis() + ")";
    	// The sort string ends in limit 3, asking for the three earliest upcoming events in
    	// ascending start order.
    	Cursor cursor  = cr.query(CalendarContract.Events.CONTENT_URI   , null, selection, null,
    			"dtstart asc limit 3");
    	// A null cursor leaves only the add-event entry, since it was added before the query.
    	if (cursor == null) {
    		return;
    	}
    	
    	try {
    		// No matching rows means no event entries. The finally block below still closes the
    		// cursor on this return.
    		if (!cursor.moveToFirst()) {
    			return;
    		}
    		
    		do {
                // Each entry is titled with the event's TITLE column, in the order the cursor
                // returns rows.
                shortcutsList.add(new CalendarEventShortcut(context, 
                                                       appItem, 
                                                       R.drawable.tm_icon_calender_events, 
                                                       cursor.getString(cursor
                                                           .getColumnIndex(CalendarContract.Events.TITLE)), null));
    
    		} while (cursor.moveToNext());
    		
    	} catch (Exception e) {
    		// A read failure is printed and swallowed, keeping the event entries already added.
    		e.printStackTrace();
    	} finally {
    		cursor.close();
    	}
	
	}
	
	
	private static void addAlarmShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
        
        // add set alarm
           shortcutsList.add(new AlarmShortcut(context, 
                                               appItem, 
                                               R.drawable.tm_icon_add_alarm, 
                                               context.getString(R.string.set_alarm_colck), null));
           
        // add recent alarms
           ContentResolver cr = context.getContentResolver();
		   // Queries the alarm provider at a fixed URI with no projection, selection or sort, so
		   // every stored alarm becomes an entry in provider order.
		   Cursor cursor  = cr.query(Uri.parse("content://com.android.alarmclock/alarm"), null, null, null, null);
        	if (cursor == null) {
        		return;
        	}
        	
        	try {
        		if (!cursor.moveToFirst()) {
        			return;
        		}
        		
        		// Hour 7 with minutes 5 formats as 7:05. Only the minutes are padded to two
        		// digits.
        		do {
        			// one entry per alarm, titled with its time
        			shortcutsList.add(new AlarmShortcut(context, 
        					appItem, 
        					R.drawable.tm_icon_alarm_colck, 
        					String.format("%d:%02d", cursor.getInt(cursor.getColumnIndex("hour")),
        							cursor.getInt(cursor.getColumnIndex("minutes"))), null));
        		} while (cursor.moveToNext());
        		
        	} catch (Exception e) {
        		// Any failure while reading alarms is printed. The set-alarm entry and alarms read
        		// so far stay in the list.
        		e.printStackTrace();
        	} finally {
        		cursor.close();
        	}
        
        }
	
	private static void addSmsShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
	    
	    // add send new sms
         shortcutsList.add(new SendSmsListShortcut(context, 
                                 appItem, 
                                 R.drawable.tm_icon_send_sms, 
                                 context.getString(R.string.send_sms), null));
         
	 // add recent sms log
	    final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
	    // The projection order matters: column 0 is the body, used as the title, and column 1 is
	    // the address, used as the number. The sort asks for the four newest inbox messages.
	    Cursor c = context.getContentResolver().query(SMS_INBOX, new String[]{"body", "address"}, null, null,"date desc limit 4");
	    if(c == null){
	        return;
	    }
	    try{
	        // An empty inbox adds nothing beyond the send-new entry. The finally block still
	        // closes the cursor.
	        if(c.moveToFirst()){
	            do{
	                shortcutsList.add(new SendSmsShortcut(context, 
                                appItem, 
                                R.drawable.tm_icon_sms_list, 
                                c.getString(0),
                                c.getString(1)));
	            }while(c.moveToNext());
	        }
	    }catch(Exception e){
	        e.printStackTrace();
	    }finally{
	        c.close();
	    }
	}
	
    /**
     * Unlike the SMS group, no fixed entry comes first, so a phone item with an empty call log
     * gets only the app entries.
     */
    private static void addCallShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
     // add recent call log
        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER}, null, null, "date desc limit 4");
        if(c == null){
            return;
        }
        try{
            if(c.moveToFirst()){
                do{
                    // only the number column is queried; it serves as title and number
                    shortcutsList.add(new CallNumberShortcut(context, 
                                                      appItem, 
                                                      R.drawable.tm_icon_phone, 
                                                      c.getString(0), c.getString(0)));
                }while(c.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            c.close();
        }
    }
	
	private static void addStarredContactShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
        // Selects contacts whose STARRED column equals 1. No sort is given, so entries follow
        // provider order.
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, 
        		ContactsContract.Contacts.STARRED + " =  1 ", 
        		null, null);

        if(c == null){
            return;
        }

			// Prints the number of starred contacts to standard output.
			System.out.println(String.valueOf( c.getCount()));

        try{
            if(c.moveToFirst()){
				
                do{
				long contactId = c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID));
				// One more query per starred contact fetches all of its phone rows by contact id.
				Cursor phones = context.getContentResolver().query( 
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
				        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + Long.toString(contactId),
				        null, 
				        null); 
				// Stays empty when a contact has no phone rows, so its entry gets an empty number
				// and the URI tel: with nothing after it.
				String phoneNumber="";
				// the last phone number of the contact is used
				while (phones.moveToNext()) 
				{
					phoneNumber = phones.getString(
				            phones.getColumnIndex(
				                ContactsContract.CommonDataKinds.Phone.NUMBER));
				}

				phones.close();
				// The display name becomes the entry title. The number chosen above becomes the
				// call target.
				String displayName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    shortcutsList.add(new CallContactShortcut(context, 
                                                      appItem, 
                                                      R.drawable.tm_icon_contact_stared, 
                                                      displayName, phoneNumber));
                }while(c.moveToNext());
            }
        }catch(Exception e){
            // A failure stops the loop. Contacts added before it remain.
            e.printStackTrace();
        }finally{
            c.close();
        }
    }
	
	/**
	 * Smart-boost items get this single entry and, per the check in buildShortcuts, no app
	 * entries.
	 */
	private static void addSmartBoostShortcut(Context context, AppItem appItem, ArrayList shortcutsList){
		shortcutsList.add(new SmartBoostShortcut(context, 
                appItem, 
                R.drawable.tm_icon_smart_boost, 
                context.getString(R.string.menu_smart_boost), null));
	}
	
	/**
	 * Settings items get wallpaper, hidden apps and restart, in that order, and no app entries.
	 */
	private static void addHomeShortcuts(Context context, AppItem appItem, ArrayList shortcutsList){
		shortcutsList.add(new WallpaperShortcut(context, 
                appItem, 
                R.drawable.tm_icon_wallpaper, 
                context.getString(R.string.menu_wallpaper), null));

		shortcutsList.add(new HiddenAppsShortcut(context,
                appItem, 
                R.drawable.tm_icon_hide_app, 
                context.getString(R.string.hidden_apps), null));   
		
		shortcutsList.add(new RestartLauncherShortcut(context,
                appItem, 
                R.drawable.tm_icon_restart, 
                context.getString(R.string.menu_restart), null)); 
		
	}
}
