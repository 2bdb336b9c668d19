/*
 * Runs the wallpaper generator either as a Swing window or from the command line. With no
 * arguments it opens the main window on the event thread. With arguments it checks the input
 * folder, the output path and the profile name, and reads the -r and -cN options. runProcess then
 * wires an ImageResource and the chosen profile into a Process and loads or recreates the default
 * XML. It calls run up to count times, and saveFile gives each result its own file name.
 */
import com.pelvodor.generator.ImageResource;
import com.pelvodor.generator.ImageXML;
import com.pelvodor.generator.Setting;
import com.pelvodor.gui.functMainWindow;
import com.pelvodor.image.NoImagesExection;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.UIManager;

import org.jdom.JDOMException;

public class Main {

	public static void main(String[] args) {
		try
		{
			// If the system look and feel cannot be set, only a message is printed and start-up
			// goes on with the default.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch (Exception e) 
		{
			System.out.println("Error setting Java LAF: " + e);
		}
		
		if (args.length == 0)
		{
			EventQueue.invokeLater(new Runnable() 
			{
				public void run() 
				{
					functMainWindow window = new functMainWindow();
					window.setVisible(true);
				}
			});
		}
		else
		{
			// Help is only recognised as the first argument; any other first argument is treated
			// as the input folder.
			if (args[0].equals("-h") || args[0].equals("--help"))
			{
				Main.printUsage();
			}
			else
			{
				File inputFolder;
				File outputFile;
				Boolean recursive = false;
				Integer count = 1;
				Setting usedProfile;
				
				ArrayList<Setting> profiles;
				Setting prof;
				
				// With one or two non-help arguments nothing is checked and the usage text at the
				// end of this branch is printed instead.
				if (args.length >= 3)
				{
					inputFolder = new File(args[0]);
					if (!inputFolder.exists())
					{
						System.out.println("Inputfolder does not exist!\n");
						Main.printUsage();
						return;
					}
					
					outputFile = new File(args[1]);
					// getAbsoluteFile is used so a bare name such as "out.png" has the current
					// directory as parent instead of a null parent.
					File folder = outputFile.getAbsoluteFile().getParentFile();
					if (!folder.exists())
					{
						System.out.println("Outputfolder does not exist!\n");
						Main.printUsage();
						return;
					}
					
					// The extension check is case-sensitive, so "OUT.PNG" is rejected.
					if (!outputFile.getAbsolutePath().endsWith(".jpg") && !outputFile.getAbsolutePath().endsWith(".png"))
					{
						System.out.println("Onlyn png and jpgs are supported!\n");
						Main.printUsage();
						return;
					}
					
					// The profile is matched by exact, case-sensitive name, and the first profile
					// with that name wins.
					profiles = Setting.loadProfiles(Setting.DEFAULT_PROFILE_DIR);
					usedProfile = null;
					for (Iterator<Setting> iterator = profiles.iterator(); iterator.hasNext(); )
					{
						prof = iterator.next();
						if (prof.getName().equals(args[2]))
						{
							usedProfile = prof;
							break;
						}
					}
					if (usedProfile == null)
					{
						System.out.println("Profile does not exist!\n");
						Main.printUsage();
						return;
					}
					else
					{
						// The loop starts at index 2, so the profile name is lowercased too, after
						// it has already been matched. Options are case-insensitive, and "-c10"
						// loses its "-c" and gives count 10.
						if (args.length > 3)
						{
							for (int i = 2; i < args.length; i++)
							{
								args[i] = args[i].toLowerCase();
								if (args[i].equals("-r"))
								{
									recursive = true;
								}
								else if (args[i].startsWith("-c"))
								{
									count = Integer.parseInt(args[i].replace("-c", "")); 
								}
							}
						}
					}
					
					Main.runProcess(inputFolder, recursive, outputFile, count, usedProfile);
					return;
				}
				
				Main.printUsage();
			}
		}
	}
	
	private static void printUsage()
	{
		System.out.println("Right Usage:");
		System.out.println("java -mx1000m -jar WallpaperGenerator.jar [INPUTFOLDER]" +
				" [DESTINATION FILE]" +
				" [PROFILE] " +
				"([OPTIONS], ...)");
		System.out.println("\tOptions:");
		System.out.println("\t\t -r: Include Subfolders");
		System.out.println("\t\t -c: Count of the generated images Expamle: -r10");
	}

	private static void runProcess(File inputFolder, Boolean recursive,
			File outputFile, Integer count, Setting profile)
	{
		System.out.println("Starting process");
		ImageResource imageResource = new ImageResource(inputFolder.getAbsolutePath(), recursive);
		com.pelvodor.generator.Process process = new com.pelvodor.generator.Process();
		process.setImageResource(imageResource);
		process.setSettings(profile);
		
		try
		{
			// If the stored XML cannot be read, the file is deleted, created anew and loaded once
			// more in the finally block. The finally block also runs after a successful load, but
			// then the XML is already set and nothing is repeated.
			process.setXml(new ImageXML(ImageXML.DEFAULT_XML_FILE));
		}
		catch (JDOMException e)
		{
			// Only the file is deleted here; the finally block below recreates it.
			ImageXML.DEFAULT_XML_FILE.delete();
		}
		catch (IOException e)
		{
			ImageXML.DEFAULT_XML_FILE.delete();
		}
		finally
		{
			if (process.getXml() == null)
			{
				try
				{
					ImageXML.createDefaultFile(ImageXML.DEFAULT_XML_FILE);
					process.setXml(new ImageXML(ImageXML.DEFAULT_XML_FILE));
				}
				catch (JDOMException e)
				{
					// If even the freshly created file cannot be loaded, no wallpaper is
					// generated.
					System.out.println("Error loading files.xml");
					return;
				}
				catch (IOException e)
				{
					System.out.println("Error loading files.xml");
					return;
				}
			}
		}
		
		int i = 0;
		// Each pass asks the process for a new image; a NoImagesExection ends the loop early
		// instead of retrying.
		while (i < count)
		{
			try
			{
				System.out.println((i + 1) + ". Wallpaper");
				Main.saveFile(process.run(), outputFile, i);
				System.out.println();
			}
			catch (NoImagesExection e)
			{
				System.out.println("No images found");
				break;
			}
			i++;
		}
		
		System.out.println("Process finished");
	}

	private static void saveFile(BufferedImage img, File outputFile, int index)
	{
		String path = "";
		// The first image is written to the exact path given. Later images get their index
		// inserted before the extension, so "out.png" with index 2 becomes "out2.png". The last four
		// characters are taken as the extension, which matches the ".jpg"/".png" check above.
		if (index == 0)
		{
			path = outputFile.getAbsolutePath();
		}
		else
		{
			path = outputFile.getAbsolutePath().substring(0, outputFile.getAbsolutePath().lastIndexOf("."))
				+ index
				+ outputFile.getAbsolutePath().substring(outputFile.getAbsolutePath().length() - 4)
				;
		}
		
		try
		{
			com.pelvodor.generator.Process.saveImage(img, path);
		}
		catch (IOException e)
		{
			// A failed save is only reported, so the remaining images are still generated.
			System.out.println("Error saving " + path + " file!");
		}
	}
}
