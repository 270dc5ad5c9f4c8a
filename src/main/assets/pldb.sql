CREATE TABLE texttwo (TextNum TEXT, Translate TEXT, Sound TEXT, Timing INTEGER, TextName TEXT, Sentence TEXT, WordCount TEXT, SenIndex TEXT, UnitNumber TEXT, Analyse TEXT);
CREATE TABLE answertwo (UnitNumber TEXT, QuesIndex INTEGER, TextNum TEXT, IsSingle INTEGER, Answer TEXT, RinghtAnswer TEXT, AnswerText TEXT, SentenceAnalyse TEXT, Sound TEXT, AnswerNum INTEGER, QuesText TEXT);
CREATE TABLE explaintwo (UnitNumber TEXT, TextNum TEXT, WordsPass TEXT, SentenceAnalyse TEXT, ExamAnalyse TEXT, TextAnalyse TEXT, FullTranslation TEXT);
INSERT INTO texttwo VALUES ('Text 1', '屋顶花园夏天能给建筑降温，也让城市孩子看到食物如何生长。', '', 0, 'Urban Gardens', 'Rooftop gardens cool buildings in summer and give city children a place to see how food grows.', '17', '1', '1', '');
INSERT INTO answertwo VALUES ('1', 1, 'Text 1', 1, 'A', 'A', 'A. They cool buildings.++B. They raise rents.++C. They replace parks.++D. They need no water.', '首句 cool buildings in summer。', '', 4, 'What is one benefit of rooftop gardens?');
INSERT INTO explaintwo VALUES ('1', 'Text 1', '', '', '首句 cool buildings in summer。', '本文为说明文。', '屋顶花园夏天能给建筑降温，也让城市孩子看到食物如何生长。');
