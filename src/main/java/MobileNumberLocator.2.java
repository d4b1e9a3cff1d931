import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class MobileNumberLocator extends MIDlet implements CommandListener
{
	private Display display;
	private TextField txtcode;
	private StringItem strdetails;
	public Form form;
	private Command locate, cancel, abt, inst;
	public String arr[] = new String[705];
	private StringItem about;
	public String arr1[] = new String[560];
	public String arr2[] = new String[560];
	
	public void startApp()
	{
		display = Display.getDisplay(this);
		
		form.append(txtcode);
		form.append(strdetails);
		form.append(about);
		form.addCommand(cancel);
		form.addCommand(locate);
		form.addCommand(inst);
		form.addCommand(abt);
		form.setCommandListener(this);
		display.setCurrent(form);
	}
	
	public void pauseApp()
	{
		
	}
		
	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}
	
	public void validateUser(String code)
	{
		String result = "Not Found";
		
		// Input starting with 9 is a mobile prefix, with 0 an STD code, anything else a city name
		if (code.length() > 0 && code.charAt(0)=='9')
		{
		if (code.length() == 4 ) {
			for (int i=1; i < arr.length;i++  ) {
				if (code.compareTo(arr[i].substring(0, 4)) == 0) {
					result = arr[i].toString();
					break;
				}	
			}
			showMsg(result);
			return;
		}
		else 
		{
			showMsg("Enter Only 1st 4 Digits of Mobile Number.");
			return;
        }
	}
		if (code.length() > 0 && code.charAt(0)=='0')
		{
			if (code.length() >= 3 ) {
				for (int i=1; i < arr2.length; i++ ) {
					if (code.toLowerCase().compareTo(arr2[i].toLowerCase().substring(0, code.length())) == 0) {
						result = arr2[i].toString();
						break;
					}	
				}
				showMsg(result);
				return;
			}
			else {
				showMsg("Too short..");
				return;
            }
		}
		else
		{
			if (code.trim().compareTo("") != 0) {
				for (int i=1; i < arr1.length; i++ ) {
					if (code.toLowerCase().compareTo(arr1[i].toLowerCase().substring(0, code.length())) == 0) {
						result = arr1[i].toString();
						break;
					}	
				}
				showMsg(result);
				return;
			}
			
			tryAgain();
		}
	}
	
	public void showMsg(String m)
	{
		strdetails.setText(m);
		display.setCurrent(form);
		return;
    }
	
	public void splash()
	{
		Alert success = new Alert("", "Mobile Number Locator\n\tVersion 2.0 \n\nPowered by Numberfinder.example", null, AlertType.INFO);
		
		success.setTimeout(3000);
		display.setCurrent(success, form);
	}
	
	public void tryAgain()
	{
		Alert error = new Alert("Incorrect format", "Read instructions first and try again. For more informations and updates visit www.numberfinder.example ", null, AlertType.ERROR);
		
		error.setTimeout(6000);
		txtcode.setString("");
		display.setCurrent(error, form);
	}
	
	public void showInst()
	{
		Alert error = new Alert("Instruction", "1) You can trace both mobile number information as well as all India STD Codes.\n\n2) TO Locate Mobile Number : \nEnter first four digits of your mobile number to search a mobile number information. Do not add 0 or +91 before.\n\n3) To Locate STD Code by Code :\nEnter the STD Code starting with zero and then click 'Locate'. Example entering 080 will result City : Bangalore\n\n4) To Locate STD Code by Name : \nEnter the City name and then click 'Locate'. Example Entering City Name : Bangalore will result STD Code : 080" , null, AlertType.ERROR);
		
		error.setTimeout(9000);
		display.setCurrent(error, form);
	}
	
	public void showAbt()
	{
		Alert error = new Alert("About", "Developed By : \nAlex Carter. \n[alex.carter@mail.example]\n\nJordan Reyes. \njordan.reyes@mail.example \n\nPwered By : \nwww.numberfinder.example " , null, AlertType.ERROR);
		error.setTimeout(9000);
		display.setCurrent(error, form);
	}
	
	public void commandAction(Command c, Displayable d)
	{ 
		String label = c.getLabel();
		
		if(label.equals("Cancel"))
		{
			destroyApp(true);
		}
		
		else if(label.equals("Locate"))
		{
			validateUser(txtcode.getString());
		}
		
		else if(label.equals("About"))
		{
			showAbt();
		}
		
		else if(label.equals("Read Instructions"))
		{
			showInst();
		}
		
	}	
}
