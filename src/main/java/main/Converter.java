package main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Converter {
	
	/**
	 * Each input file must hold exactly nAtrib*nCases = 20*201 = 4020 lines.
	 */
	private static int nCases = 201, nAtrib = 20, nOut = 2;
	private static String filepath = "C:\\Users\\user1\\Dropbox\\workspace\\BibliografíaUser1\\CurvasLambdaDatosDistancia.txt";
	private static String filepathEps = "C:\\Users\\user1\\Dropbox\\workspace\\BibliografíaUser1\\CurvasEpsilonDatoDistancia.txt";
	public static String outputPath = "C:\\Users\\user1\\Dropbox\\workspace\\BibliografíaUser1\\output2.txt";
	
	private ArrayList<Case> cases = new ArrayList<Case>();
	
	public boolean readSimulation(String distPathLambda,String distPathEpsilon){
		
		// Fill ArrayList with empty cases
		for(int i = 0; i < nCases; i++)
		{
			// The list is appended to and never cleared, so each call adds another nCases cases.
			this.cases.add(new Case(nAtrib,nOut));
		}

		int index = 0,totalLines = 0;
		String line;
		StringTokenizer st;
		BufferedReader filein = null;
		
		try {
			//Abrir el archivo para leer
			filein = new BufferedReader(new FileReader(distPathLambda));
			 
			//Leer las nAtrib*nCases lineas del fichero.
			for (index = 0,totalLines = nAtrib*nCases; index < totalLines; index++)
			{
				// Lines are grouped by attribute, so line index goes to case index % nCases: with
				// 201 cases, line 203 gives case 2 its second value.
				line = filein.readLine();
				// At end of file readLine returns null and the tokenizer throws, so a file shorter
				// than 4020 lines ends in the catch below.
				st = new StringTokenizer(line);
				//Salta la primera palabra de la linea
				if(st.hasMoreTokens())
					st.nextToken();
				else
				{
					filein.close();
					throw new Exception("Fallo por linea vacia en " + index);
				}
				//Si queda alguna palabra, leer el valor y anadirlo al caso correspondiente
				if(st.hasMoreTokens())
					this.cases.get(index % nCases).addData(Double.valueOf(st.nextToken()));
				else
				{
					filein.close();
					throw new Exception("Fallo al leer la linea " + index);
				}
			}			 
			
			//Comprobar que el fichero se ha terminado exactamente en la linea indicada.
			if(filein.readLine() != null)
			{
				filein.close();
				// Any line after the 4020th fails, even a trailing blank one.
				throw new Exception("Parece que al fichero le quedan mas lineas, comprobar el ultimo valor del ultimo caso");
			}
			
			// Anadir las salidas esperadas
			for ( Case aux: this.cases ){
				// Lambda cases expect outputs (0, 1); epsilon cases below get (1, 0), one value
				// per output of nOut.
				aux.addExpected( 0. );
				aux.addExpected( 1. );
			}
			filein.close();
			
			//******************************************************************************************
			// Fill ArrayList with empty "Epsilon" cases
			ArrayList<Case> auxcases = new ArrayList<Case>();
			for(int i = 0; i < nCases; i++)
			{
				auxcases.add(new Case(nAtrib,nOut));
			}

			//Abrir el archivo para leer
			filein = new BufferedReader(new FileReader(distPathEpsilon));
			 
			//Leer las nAtrib*nCases lineas del fichero.
			for (index = 0,totalLines = nAtrib*nCases; index < totalLines; index++)
			{
				line = filein.readLine();
				st = new StringTokenizer(line);
				//Salta la primera palabra de la linea
				if(st.hasMoreTokens())
					st.nextToken();
				else
				{
					filein.close();
					throw new Exception("EPSILON Fallo por linea vacia en " + index);
				}
				//Si queda alguna palabra, leer el valor y anadirlo al caso correspondiente
				if(st.hasMoreTokens())
					auxcases.get(index % nCases).addData(Double.valueOf(st.nextToken()));
				else
				{
					filein.close();
					throw new Exception("EPSILON Fallo al leer la linea " + index );
				}
			}			 
			
			//Comprobar que el fichero se ha terminado exactamente en la linea indicada.
			if(filein.readLine() != null)
			{
				filein.close();
				throw new Exception("EPSILON Parece que al fichero le quedan mas lineas, comprobar el ultimo valor del ultimo caso");
			}
			
			// Anadir las salidas esperadas
			for ( Case aux: auxcases ){
				aux.addExpected( 1. );
				aux.addExpected( 0. );
			}
			filein.close();
			
			// Anadir los casos epsilon a this.cases
			this.cases.addAll(auxcases);

			
		} catch (Exception ex) {
			// The error is printed and the open file closed; main writes nothing.
			ex.printStackTrace();
			try {
				if(filein != null)
					filein.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		
		return true;
	}
	
	public static void writeANNFormat(String output,ArrayList<Case> cases){
		FileWriter fw = null;
		try {
			fw = new FileWriter( new File(output) );
			PrintWriter pw = new PrintWriter(fw);
			
			for ( Case aux: cases ){
				String buffer = aux.getData(0).toString();
				
				for (int i = 1; i < aux.getnData(); i++){
					// Write atributes
					buffer += " " + aux.getData(i).toString();
				}
				
				//Write  expected results consecutively
				for ( int i = 0; i < aux.getnResults(); i++ ){
					buffer += " " + aux.getExpected().get(i).toString();
				}
				
				//Write line to file
				pw.println(buffer);
			}
		
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		// Three arguments: lambda file, epsilon file, output file, in place of the paths above.
		if(args.length == 3)
		{
			filepath = args[0];
			filepathEps = args[1];
			outputPath = args[2];
		}
		Converter cv = new Converter();
		if(cv.readSimulation(filepath,filepathEps))
			writeANNFormat(outputPath,cv.cases);
	}

}
