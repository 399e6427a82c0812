package main;

import java.util.ArrayList;

/**
 * One case for the network: its attribute values and its expected outputs, in the order added.
 */
public class Case {
	
	private ArrayList<Double> data, expected;
	
	public Case(int nAtrib, int nOut){
		this.data = new ArrayList<Double>(nAtrib);
		this.expected = new ArrayList<Double>(nOut);
	}
	
	public void addData(Double value){
		this.data.add(value);
	}
	
	public void addExpected(Double value){
		this.expected.add(value);
	}
	
	public Double getData(int i){
		return this.data.get(i);
	}
	
	public int getnData(){
		return this.data.size();
	}
	
	public int getnResults(){
		return this.expected.size();
	}
	
	public ArrayList<Double> getExpected(){
		return this.expected;
	}

}
