/*
 * Fetches a remote XML document of unlock counts and avatar pack flags, keeps it as text in
 * XMLContent, writes it to a local file and parses that file into scribXmlData. DownloadHostedXml
 * runs the HTTP read on a background thread, then stores the text and calls the activity's
 * onXmlFileDownloaded on the UI thread. SaveHostedXmlFile writes XMLContent to disk, and
 * ReadLocalXml fills XMLContent from an existing file instead. ParseXmlFile reads the file rather
 * than XMLContent, so downloaded text only reaches scribXmlData after it has been saved. The two
 * static helpers probe network state and reachability on their own and touch no instance state.
 */
package com.game.scrib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WebController  {
	
    /**
     * Set only by the constructor; it receives the onXmlFileDownloaded callback once a download
     * task finishes.
     */
    private GameplayActivity 	m_activity = null;   
    
    /**
     * When true, onPostExecute replaces whatever was downloaded with TEST_XML_DATA, even if the
     * download failed.
     */
    private boolean  TEST_XML       = false;         // TEST CONTENTS 
    /**
     * Parsing this yields UnlockedPlaygroundCount 1 and UnlockedWorldCount 10, because the parser
     * reads CurrentUnlockedWorldCount and skips UnlockedWorldCount 8. It also yields Google 12,
     * Amazon 10 and 1 for all five avatar packs, while CurrentWorldCountiOS is ignored.
     */
    private final String TEST_XML_DATA = "<Remix>" +
    				"<Scribblenauts UnlockedPlaygroundCount='1' UnlockedWorldCount='8' CurrentUnlockedWorldCount='10' CurrentWorldCountiOS='10' CurrentWorldCountGoogle='12' CurrentWorldCountAmazon='10'/> " +
                    "<AvatarPacks MythicalCreatures='1' HistoricalFigures='1' GoodiesBaddies='1' Monsters='1' GrabBag='1'/> " +
                    "</Remix>"; 
    public WebController(GameplayActivity activity)
    {
    	m_activity = activity;    	 
    	
    }
 
    /**
     * Each field keeps its int default of 0 until a matching attribute is parsed, and a later
     * parse only overwrites the attributes it finds, so values from an earlier parse can remain.
     */
    public class ScribXmlData
    {
    	public int UnlockedPlaygroundCount;
    	public int UnlockedWorldCount;
    	public int UnlockedWorldCountGoogle = 0;
    	public int UnlockedWorldCountAmazon = 0;
    	 
    	public int MythicalCreatures;
    	public int HistoricalFigures;
    	public int GoodiesBaddies;
    	public int Monsters;
    	public int GrabBag;
    }
    
     
    /**
     * Shared text buffer that ReadLocalXml and onPostExecute write and SaveHostedXmlFile reads. It
     * stays null until one of the writers has run.
     */
    public String XMLContent;     
    // Xml settings
    public ScribXmlData scribXmlData = new ScribXmlData();
  
    /**
     * True after a successful local read or after any download completes, including a failed one
     * that delivered an empty string.
     */
    public Boolean bCanFindXmlFile = false;
    /**
     * Written on the background thread, so a reader on another thread may see it before the
     * download finishes.
     */
    public Boolean bCanReachHostedFile = false;
    
    
    // Saves the downloaded XML content to the given file
    public void SaveHostedXmlFile(File destination,File destinationDirectory)
    {
    	try {
	    	if(!destination.exists())
	    	{
	    		try 
	    		{
	    			// Failures of mkdirs or createNewFile are swallowed here. The FileOutputStream
	    			// below then throws, and the outer catch logs it.
	    			if(!destinationDirectory.isDirectory()){
	    				destinationDirectory.mkdirs();
	    			}
	    			destination.createNewFile();
	    			
	    		} 
	    		catch (IOException e) 
	    		{            
	    		}
	    	
	    	}                 
	    	// Append is false, so an existing file is truncated and fully replaced.
	    	DataOutputStream outs = new DataOutputStream( new FileOutputStream(destination, false));
	    	// getBytes() uses the platform default charset, while ParseXmlFile reads the file as
	    	// UTF-8. If XMLContent is null, this throws, the stream is closed and the outer catch
	    	// only logs it.
	    	try {
	    		outs.write(XMLContent.getBytes()); 
	    	} finally {
	    		outs.close();
	    	}
    	        
    	} catch (Exception e) {
    		ScribUtil.logd("ScribAndroid","Can't Save Hosted XML File");
    	}        
    
    }
    
    // Reads the local XML file into memory    
    public void ReadLocalXml(File destinationFile) 
    {            
    	    try 
    	    {
    	        // A missing file clears the flag. An IOException instead leaves both the flag and
    	        // XMLContent as they were.
    	        if(destinationFile.exists())
    	        {
    	        	StringBuilder text = new StringBuilder();
    	            BufferedReader br = new BufferedReader(new FileReader(destinationFile));
    	            String line;     
    	            while ((line = br.readLine()) != null) 
    	            { 
    	               text.append(line);
    	               // Every line gets a newline, so a file without a trailing newline gains one
    	               // in XMLContent.
    	               text.append('\n');
    	            }
    	            br.close();
    	            XMLContent = text.toString();  
    	            bCanFindXmlFile = true;
    	            ScribUtil.logd("ScribAndroid",XMLContent);
    	        } 
    	        else
    	            bCanFindXmlFile = false;
    	    } 
    	    catch (IOException e)
    	    {
    	    }    
    	
    }
        
    
    public void DownloadHostedXml(String urlText)
    {
    	 ScribUtil.logd("ScribAndroid","Downloading hosted Xml"); 
    	 // doInBackground runs on a worker thread and onPostExecute on the UI thread, so
    	 // m_activity is notified on the UI thread.
    	 AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
    		 
             @Override
             public String doInBackground(Void... params) 
             {
            	 // Stays empty on any failure, so onPostExecute receives "" rather than null.
            	 String s = "";
            	 HttpURLConnection con = null;
            	 try 
            	 {
            		 URL url = new URL(urlText);         
            		 con = (HttpURLConnection) url.openConnection();  
            		 // Set to true
            		 bCanReachHostedFile = true;
            		 // The flag is raised before reading, so a failure in getInputStream (which
            		 // throws for HTTP error statuses) or in readStream lowers it again in the
            		 // catch.
            		 s = readStream(con.getInputStream());
            	 } 
            	 catch (Exception e) 
            	 {
            		 bCanReachHostedFile = false;
            		 ScribUtil.logd("ScribAndroid","Can't read hosted file " + e.toString());
            	 } 
            	 finally
            	 {
            		 // Releases the connection on both the success and the failure path.
            		 if (con != null)
            			 con.disconnect();
            	 }
            	 return s;
             }
              
             @Override
             protected void onPostExecute(String result) {
                     // This runs after failures too, leaving XMLContent empty. bCanReachHostedFile
                     // is the only field that tells the two outcomes apart.
                     XMLContent = result;
                     //TEST FOR UNLOCK VALUES
                     if(TEST_XML)
                     {
                    	 XMLContent = TEST_XML_DATA; 
                     }
                     ScribUtil.logd("ScribAndroid","XML File successfully downloaded");
                     // Is set to true 
                     bCanFindXmlFile = true;
                     m_activity.onXmlFileDownloaded();
             }
             
     };
     // Starts the task; the method returns at once, before any content has arrived.
     task.execute();
    }
    
    // Checks whether an HTTP request to a public host succeeds within the timeouts.    
    public static boolean TestTimeout() 
    {
    	try
    	{
	    	HttpGet httpGet = new HttpGet("http://www.google.com");
	    	HttpParams httpParameters = new BasicHttpParams();
	    	// The connection timeout is 3000 ms and the read timeout 5000 ms. The call blocks the
	    	// calling thread for up to roughly their sum.
	    	int timeoutConnection = 3000;
	    	HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    	int timeoutSocket = 5000;
	    	HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
	
	    	DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
	    	HttpResponse response = httpClient.execute(httpGet);
	    	ScribUtil.logw("ScribAndroid", "HTTP RESPONSE:" +  response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase());
	    	// Only status 200 counts as reachable. Any other status returns false, and timeouts or
	    	// I/O errors reach the catch and return false.
	    	if(response == null || response.getStatusLine().getStatusCode() != 200) 
	    	{
	    		return false;
	    	} 
	    	else 
	    	{
	    		return true;
	    	}
    	}
    	catch(Exception e)
    	{
    		ScribUtil.logw("ScribAndroid", "Exception caught while checking for Timeout: " + e.toString());
    	}
    	return false;
    }
    
    
    public static boolean IsConnectedToNetwork() 
    {      	
    	boolean returnValue = false;
    	try
    	{
			// Uses the static GameplayActivity.app for the system service rather than an instance
			// field, since this method is static.
			ConnectivityManager connectivityManager = (ConnectivityManager) GameplayActivity.app.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			ScribUtil.logw("ScribAndroid","NETWORK INFO: " + activeNetworkInfo.getDetailedState()+ " "+ activeNetworkInfo.getState() + " " + activeNetworkInfo.isConnected());
	    	// All four checks must pass. Any exception in this block leaves returnValue false.
	    	if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && 
	    			activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED &&
	    			activeNetworkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED)
	    	{
	    		returnValue = true;
	    	}
    	}
    	catch(Exception e)
    	{
    		ScribUtil.logw("ScribAndroid", "Exception caught while checking for Network: " + e.toString());
    	}
    	if(returnValue)
    		ScribUtil.logw("ScribAndroid","Connection found to Network!");
    	else
    		ScribUtil.logw("ScribAndroid","Could not connect to Network");
    	
    	return returnValue;
    }
    
    /**
     * Joins lines with no separator, so "<a>" and "<b>" on two lines become "<a><b>". The bytes
     * are decoded with the platform default charset, and closing the reader also closes the
     * connection stream.
     */
    private String readStream(InputStream in) throws IOException
    { 
            BufferedReader reader = null;
            String ret = "";
            try {
                    reader = new BufferedReader(new InputStreamReader(in));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                            ret += line;
                    }
            } finally {
                if (reader != null) {
                    try {
                            reader.close();
                    } catch (IOException e) {
                            e.printStackTrace();
                    }
                }
            }
            return ret;
    }
     
    
    /**
     * Fills scribXmlData from the file's attributes and logs checked failures without rethrowing.
     * A non-numeric attribute value makes Integer.parseInt throw NumberFormatException, which none
     * of these catches handle, so it leaves the method. Values set before a failure are kept.
     */
    public void ParseXmlFile(File destinationFile)
    {
    	 
    	    try 
    		{
    		    
    	    	SAXParserFactory spf = SAXParserFactory.newInstance();
    	    	// Keep external entities out of the parse where the parser allows it
    	    	try
    	    	{
    	    		// These are the standard SAX feature names. If the factory rejects them, the
    	    		// empty catch lets parsing continue without them.
    	    		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	    		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	    	}
    	    	catch (Exception e)
    	    	{
    	    	}
		    	SAXParser sp = spf.newSAXParser();
		    	  
		 
		    	DefaultHandler handler = new DefaultHandler() 
		    	{
		    		 
		            @Override
		            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException 
		            {                   
		                ScribUtil.logd("ScribAndroid","startElement");
		    
		                // Element names match case-insensitively, but the attribute names below
		                // are compared case-sensitively with equals.
		                if (qName.equalsIgnoreCase("Scribblenauts")) 
		                { 
		                    ScribUtil.logd("ScribAndroid","startElement Scribblenauts");
		                    // Each attribute matches at most one branch. For example,
		                    // CurrentUnlockedWorldCount='10' sets UnlockedWorldCount to 10, and an
		                    // attribute named UnlockedWorldCount is never read.
		                    for (int i = 0; i < attributes.getLength(); i++) 
		                    {                           
		                        if("UnlockedPlaygroundCount".equals(attributes.getQName(i)))
		                        {
		                        	scribXmlData.UnlockedPlaygroundCount = Integer.parseInt(attributes.getValue(i));
		                        }
		                        else if("CurrentUnlockedWorldCount".equals(attributes.getQName(i)))
		                        {
		                        	scribXmlData.UnlockedWorldCount = Integer.parseInt(attributes.getValue(i)); 
		                        }
		                        else if("CurrentWorldCountGoogle".equals(attributes.getQName(i)))
		                        {
		                        	scribXmlData.UnlockedWorldCountGoogle = Integer.parseInt(attributes.getValue(i)); 
		                        }
		                        else if("CurrentWorldCountAmazon".equals(attributes.getQName(i)))
		                        {
		                        	scribXmlData.UnlockedWorldCountAmazon = Integer.parseInt(attributes.getValue(i)); 
		                        }
		                    }                         
		                } 
		                
		    
		                if (qName.equalsIgnoreCase("AvatarPacks")) 
		                { 
		                    ScribUtil.logd("ScribAndroid","startElement AvatarPacks");
		                    // Separate ifs rather than else-if, which behaves the same here
		                    // because the names are distinct.
		                    for (int i = 0; i < attributes.getLength(); i++) 
		                    {                           
		                        if("MythicalCreatures".equals(attributes.getQName(i)))
		                        	scribXmlData.MythicalCreatures = Integer.parseInt(attributes.getValue(i));
		                        if("HistoricalFigures".equals(attributes.getQName(i)))
		                        	scribXmlData.HistoricalFigures = Integer.parseInt(attributes.getValue(i));
		                        if("GoodiesBaddies".equals(attributes.getQName(i)))
		                        	scribXmlData.GoodiesBaddies = Integer.parseInt(attributes.getValue(i));
		                        if("Monsters".equals(attributes.getQName(i)))
		                        	scribXmlData.Monsters = Integer.parseInt(attributes.getValue(i));
		                        if("GrabBag".equals(attributes.getQName(i)))
		                        	scribXmlData.GrabBag = Integer.parseInt(attributes.getValue(i));
		                    }                         
		                }
		            }
		            // Text content is ignored; only attributes of the two elements carry data.
		            @Override
		            public void characters(char ch[], int start, int length) throws SAXException 
		            {
		            }
		            @Override
		            public void endElement(String uri, String localName, String qName) throws SAXException 
		            {
		            }
		            
		    	 
		    	};
		
		    	// Parse the xml
		    	
		    	InputStream inputStream= new FileInputStream(destinationFile);
		    	 
		    	// The file is decoded as UTF-8 whatever the XML declaration says. The reader is
		    	// closed after parsing, whether it succeeds or fails.
		    	Reader reader = new InputStreamReader(inputStream,"UTF-8");
		    	 
		    	// The character stream already fixes the decoding, so setEncoding adds nothing to
		    	// how the bytes are read.
		    	InputSource is = new InputSource(reader);
		    	is.setEncoding("UTF-8");
		      
		    	 
		    	try {
		    		sp.parse(is, handler);
		    	} finally {
		    		reader.close();
		    	}
		    	 
    	    } 
    	    catch (SAXException e) 
    	    {    	      
    	    	// SAX errors, such as an empty file saved from a failed download, end up here.
    	    	// Attributes parsed before the error stay in scribXmlData.
    	    	ScribUtil.logd("ScribAndroid", e.getMessage());
    	    } 
    	    catch (ParserConfigurationException e) 
    	    {
    	    	ScribUtil.logd("ScribAndroid", "ParserConfigurationException");
    	    } 
    	    catch (FileNotFoundException e) 
    	    {
    	    	ScribUtil.logd("ScribAndroid", "FileNotFoundException");
    	    } 
    	    catch (UnsupportedEncodingException e) 
    	    {
    	    	ScribUtil.logd("ScribAndroid", "UnsupportedEncodingException");
    	    } 
    	    catch (IOException e) 
    	    {
    	    	ScribUtil.logd("ScribAndroid", "IOException");
    	    }    
    	    
    }
    
    
}
