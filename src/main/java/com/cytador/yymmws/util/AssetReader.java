/*
 * Reads an asset file line by line into a single string.
 */
package com.cytador.yymmws.util;

import com.cytador.yymmws.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAssetFile(String fileName){
        StringBuffer sb = new StringBuffer();
        // try-with-resources closes the reader, and with it the asset stream, even when readLine
        // throws.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getInstance().getAssets().open(fileName)))) {
            String thisLine = "";
            while((thisLine = br.readLine()) != null){
                // readLine removes line terminators and nothing adds them back, so a two-line file
                // "a" and "b" comes back as "ab".
                sb.append(thisLine);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

      // If opening or reading fails, the error is printed and the text gathered so far is
      // returned; a missing file gives "".
      return sb.toString();
    }
}
